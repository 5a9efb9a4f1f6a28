package app.login.coroutine;

import c.q.w;

import app.di.scope.Result;
import app.data.repository.UserRepository;
import app.ui.base.RepositoryViewModel;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.data.response.ActiveBroadcastResponse;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

/**
 * Login screen view model. It has four final Result holders, one per request kind, each created
 * empty with the model.
 */
public final class LoginViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    public final w<Result<LoginResponse>> loginResult = new w();

    public final w<Result<kotlin.Unit>> logoutResult = new w();

    public final w<Result<CheckCredentialResponse>> credentialResult = new w();

    public final w<Result<ActiveBroadcastResponse>> activeBroadcastResult = new w();

    public LoginViewModel(UserRepository userRepository) {
        super(userRepository);

        // A null repository fails here, after super has already received it.
        j_2.e(userRepository, "repository");
        this.repository = userRepository;
    }
}
