/*
 * The constructor only sets the one-argument shape that the factory looks up; it stores nothing
 * itself.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import app.data.repository.BaseRepository;

/**
 * View model built on a repository; RepositoryViewModelFactory hands the fragment's repository to
 * the subclass's one-argument constructor, which keeps it.
 */
public abstract class RepositoryViewModel extends ViewModel {
    public RepositoryViewModel(BaseRepository repository) {
    }
}
