package app.createpassword.coroutines;

import app.di.scope.Result;
import app.data.repository.UserRepository;
import app.ui.base.RepositoryViewModel;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

/**
 * Holds one state holder per request kind, all served by the single repository passed in.
 */
public final class CreatePasswordViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    public final c.q.w<Result<kotlin.Unit>> changePasswordState = new c.q.w<>();
    public final c.q.w<Result<kotlin.Unit>> updatePasswordState = new c.q.w<>();
    public final c.q.w<Result<LoginResponse>> loginState = new c.q.w<>();
    public final c.q.w<Result<CheckCredentialResponse>> credentialState = new c.q.w<>();
    public final c.q.w<Result<kotlin.Unit>> tokenState = new c.q.w<>();
    // the coroutines (ChangePasswordCoroutine.kt ...) set the holders under these names
    public final c.q.w<Result<kotlin.Unit>> _changePasswordState = changePasswordState;
    public final c.q.w<Result<kotlin.Unit>> _updatePasswordState = updatePasswordState;
    public final c.q.w<Result<LoginResponse>> _loginState = loginState;
    public final c.q.w<Result<CheckCredentialResponse>> _credentialState = credentialState;
    public final c.q.w<Result<kotlin.Unit>> _tokenState = tokenState;

    public CreatePasswordViewModel(UserRepository userRepository) {
        super(userRepository);
        g.p.b.j_2.e(userRepository, "repository");
        this.repository = userRepository;
    }
}
