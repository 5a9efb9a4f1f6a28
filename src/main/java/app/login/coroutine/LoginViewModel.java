/*
 * View model for the login screen that keeps the user repository and exposes four LiveData holders
 * for the screen to observe. Each holder carries a Result for one of these: login, logout,
 * credential check or active broadcast.
 */
package app.login.coroutine;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.UserRepository;
import app.di.scope.Result;
import app.ui.base.RepositoryViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.data.response.ActiveBroadcastResponse;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

public final class LoginViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    public final MutableLiveData<Result<LoginResponse>> loginResult = new MutableLiveData();

    public final MutableLiveData<Result<Unit>> logoutResult = new MutableLiveData();

    public final MutableLiveData<Result<CheckCredentialResponse>> credentialResult = new MutableLiveData();

    public final MutableLiveData<Result<ActiveBroadcastResponse>> activeBroadcastResult = new MutableLiveData();

    public LoginViewModel(UserRepository userRepository) {
        super(userRepository);

        // Runs after the super call, which Java requires to come first, and throws with the
        // parameter name when the repository is null.
        Intrinsics.checkNotNullParameter(userRepository, "repository");
        this.repository = userRepository;
    }
}
