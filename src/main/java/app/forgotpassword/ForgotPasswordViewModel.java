/*
 * View model for the forgot-password flow. It keeps the UserRepository and three MutableLiveData
 * holders for the send-OTP, check-OTP and reset-password results. Each holder starts with no value
 * and is not written inside this class. The null check on the repository runs only after the
 * superclass constructor has received it.
 */
package app.forgotpassword;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.UserRepository;
import app.di.scope.Result;
import app.ui.base.RepositoryViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordViewModel extends RepositoryViewModel {
    public final UserRepository repository;
    public final MutableLiveData<Result<Unit>> sendOtpResult;
    public final MutableLiveData<Result<Unit>> checkOtpResult;
    public final MutableLiveData<Result<Unit>> resetPasswordResult;

    public ForgotPasswordViewModel(UserRepository repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.sendOtpResult = new MutableLiveData<>();
        this.checkOtpResult = new MutableLiveData<>();
        this.resetPasswordResult = new MutableLiveData<>();
    }
}
