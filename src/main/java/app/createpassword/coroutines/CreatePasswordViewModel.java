/*
 * Holds the UserRepository and the LiveData states for the create-password screen;
 * ChangePasswordCoroutine and SetFbTokenCoroutine receive this view model when launched. The
 * repository goes to the superclass first and is null-checked only afterwards.
 */
package app.createpassword.coroutines;

import app.data.repository.UserRepository;
import app.di.scope.Result;
import app.ui.base.RepositoryViewModel;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class CreatePasswordViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    /**
     * Each field starts with no value. The Unit states carry only success or failure, while the
     * login and credential states carry their response objects.
     */
    public final MutableLiveData<Result<Unit>> changePasswordState = new MutableLiveData<>();
    public final MutableLiveData<Result<Unit>> updatePasswordState = new MutableLiveData<>();
    public final MutableLiveData<Result<LoginResponse>> loginState = new MutableLiveData<>();
    public final MutableLiveData<Result<CheckCredentialResponse>> credentialState = new MutableLiveData<>();
    public final MutableLiveData<Result<Unit>> tokenState = new MutableLiveData<>();

    public CreatePasswordViewModel(UserRepository userRepository) {
        super(userRepository);
        Intrinsics.checkNotNullParameter(userRepository, "repository");
        this.repository = userRepository;
    }
}
