package app.notification.coroutine;

import c.q.w;

import app.di.scope.Result;
import app.data.repository.UserRepository;
import app.ui.base.RepositoryViewModel;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

/**
 * View model with one final login Result holder. The repository is null-checked only after super
 * has taken it.
 */
public final class NotificationViewModel extends RepositoryViewModel {
    public final UserRepository repository;

    public final w<Result<LoginResponse>> loginResult = new w();

    public NotificationViewModel(UserRepository userRepository) {
        super(userRepository);

        j_2.e(userRepository, "repository");
        this.repository = userRepository;
    }
}
