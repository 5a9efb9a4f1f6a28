package app.fragment.listener;

import c.q.w;

import app.di.scope.Result;
import app.data.preference.UserPreference;
import app.data.repository.UserRepository;
import app.ui.base.RepositoryViewModel;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LatestUpdateResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

public final class LoginViewModel extends RepositoryViewModel {
    public final UserRepository repository;
    public final w<Result<LoginResponse>> loginResult;
    public final w<Result<CheckCredentialResponse>> checkCredentialResult;
    public final w<Result<g.k_2>> logoutResult;
    public final w<Result<LatestUpdateResponse>> latestUpdateResult;
    /** Set by MainFragment: where a new sign-in's token is stored. */
    public UserPreference userPreference;
    public LoginViewModel(UserRepository userRepository) {
        super(userRepository);
        g.p.b.j_2.e(userRepository, "repository");
        this.repository = userRepository;
        loginResult = new w<>();
        checkCredentialResult = new w<>();
        logoutResult = new w<>();
        latestUpdateResult = new w<>();
    }

}
