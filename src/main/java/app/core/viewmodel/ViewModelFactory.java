package app.core.viewmodel;

import d.p.v;
import d.p.w;

import java.util.Map;

public class ViewModelFactory implements w.a {

    public final Map<Class<? extends v>, k.a.a<v>> creators;

    public ViewModelFactory(Map<Class<? extends v>, k.a.a<v>> creators) {
        this.creators = creators;
    }


    @Override
    public <T extends v> T a(Class<T> modelClass) {

        k.a.a<v> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends v>, k.a.a<v>> entry : creators.entrySet()) {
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
            // Creator failures are rethrown unchecked with the cause kept.
            throw new RuntimeException(e);
        }
    }
}
