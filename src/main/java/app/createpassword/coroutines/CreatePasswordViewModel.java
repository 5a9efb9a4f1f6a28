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

    public final c.q.w<Result<g.k_2>> changePasswordState = new c.q.w<>();
    public final c.q.w<Result<g.k_2>> updatePasswordState = new c.q.w<>();
    public final c.q.w<Result<LoginResponse>> loginState = new c.q.w<>();
    public final c.q.w<Result<CheckCredentialResponse>> credentialState = new c.q.w<>();
    public final c.q.w<Result<g.k_2>> tokenState = new c.q.w<>();

    public CreatePasswordViewModel(UserRepository userRepository) {
        super(userRepository);
        g.p.b.j_2.e(userRepository, "repository");
        this.repository = userRepository;
    }
}
