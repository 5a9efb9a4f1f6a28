/*
 * View model for the notification screen that holds the user repository and one LiveData holder
 * carrying a Result of a login response for observers.
 */
package app.notification.coroutine;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.UserRepository;
import app.di.scope.Result;
import app.ui.base.RepositoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

public final class NotificationViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    public final MutableLiveData<Result<LoginResponse>> loginResult = new MutableLiveData();

    public NotificationViewModel(UserRepository userRepository) {
        super(userRepository);

        // Throws with the parameter name when the repository is null.
        Intrinsics.checkNotNullParameter(userRepository, "repository");
        this.repository = userRepository;
    }
}
