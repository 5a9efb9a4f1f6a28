package app.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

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
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(repository)) {
                try {
                    return modelClass.cast(constructor.newInstance(repository));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + modelClass.getName(), e);
                }
            }
        }
        throw new IllegalArgumentException("No (" + repository.getClass().getName() + ") constructor in "
                + modelClass.getName());
    }
}
