/*
 * getConstructor is matched against the repository's exact runtime class, so a view model must
 * declare a public constructor that takes that class, not a supertype. Otherwise the reflective
 * error, including one thrown by the constructor itself, is wrapped in a RuntimeException naming
 * the model class.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.repository.BaseRepository;

/**
 * Creates a view model through its constructor that takes the repository (its one argument).
 */
public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    private final BaseRepository repository;

    public RepositoryViewModelFactory(BaseRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.getConstructor(repository.getClass()).newInstance(repository);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
    }
}
