/*
 * View model for the startup and login flow, with one LiveData result per operation: login,
 * credential check, logout and latest update. Each holds a Result wrapper, so observers such as
 * LoginStateObserver and UpdateCheckObserver branch on Success or Failure. All four start with no
 * value, so an observer is called only after something posts a result.
 */
package app.fragment.listener;

import androidx.lifecycle.MutableLiveData;

import app.data.preference.UserPreference;
import app.data.repository.UserRepository;
import app.di.scope.Result;
import app.ui.base.RepositoryViewModel;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LatestUpdateResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends RepositoryViewModel {
    /**
     * Kept both here and in the superclass, so this class can reach the repository with its
     * concrete type.
     */
    public final UserRepository repository;
    public final MutableLiveData<Result<LoginResponse>> loginResult;
    public final MutableLiveData<Result<CheckCredentialResponse>> checkCredentialResult;
    public final MutableLiveData<Result<Unit>> logoutResult;
    public final MutableLiveData<Result<LatestUpdateResponse>> latestUpdateResult;
    /** Set by MainFragment: where a new sign-in's token is stored. */
    public UserPreference userPreference;
    /**
     * The repository must not be null; the check throws before any LiveData is created.
     */
    public LoginViewModel(UserRepository userRepository) {
        super(userRepository);
        Intrinsics.checkNotNullParameter(userRepository, "repository");
        this.repository = userRepository;
        // Created at construction so observers can attach right away, before any request has run.
        loginResult = new MutableLiveData<>();
        checkCredentialResult = new MutableLiveData<>();
        logoutResult = new MutableLiveData<>();
        latestUpdateResult = new MutableLiveData<>();
    }

}
