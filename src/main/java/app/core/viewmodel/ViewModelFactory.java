/*
 * Creates view models from a map of class-to-provider entries. It tries an exact class match
 * first, then the first key assignable to the requested class, and fails when neither exists.
 */
package app.core.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
        this.creators = creators;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        javax.inject.Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // Asking for a base type returns the provider of any subclass key; when several keys
            // match, the map's iteration order decides which one wins.
            for (Map.Entry<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
