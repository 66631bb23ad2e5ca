/*
 * Wraps one SectionProducts for binding, keeping its Section and exposing that section's name as
 * an observable title.
 */
package app.home.ui;

import androidx.databinding.ObservableField;

import app.bag.model.Section;
import app.bag.model.SectionProducts;

public class SectionViewModel extends androidx.lifecycle.ViewModel {

    public interface Listener {

    }

    public final Section section;

    public final ObservableField<String> title;

    /**
     * msection and its section must be non-null, since both are dereferenced here.
     */
    public SectionViewModel(SectionProducts msection, Listener listener) {

        this.section = msection.getSection();

        this.title = new ObservableField<>(section.getName());

        msection.getProducts();
    }
}
