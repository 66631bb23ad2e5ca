/*
 * Exposes one highlight wrapper to a data-bound card: name carries the highlight's image, subtitle
 * its name, and title the first story's image. A click is passed straight to the DetailListener
 * together with the wrapper.
 */
package app.home.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.bag.model.Highlight2;
import app.bag.model.HighlightWrapper;

import core.util.CollectionUtils;

public class DetailViewModel extends ViewModel {
    public final ObservableField<String> name;
    public final ObservableField<String> subtitle;
    public final DetailListener listener;
    public ObservableField<String> title;
    public final HighlightWrapper source;

    public DetailViewModel(HighlightWrapper source, DetailListener listener) {
        this.source = source;
        this.info = source.getHighlight();
        this.listener = listener;
        title = new ObservableField<>();
        name = new ObservableField<>(this.info.getImage());
        subtitle = new ObservableField<>(this.info.getName());
        // With no stories title stays an empty field and the card gets no story image; otherwise
        // it is replaced here, before any binding can read it.
        if (CollectionUtils.isEmpty(source.getHighlightStories()))
            return;
        this.title = new ObservableField<>(source.getHighlightStories().get(0).getImage());
    }

    public final Highlight2 info;


    public void onClick() {
        listener.showStoryViewer(source);
    }

    public interface DetailListener {
        void showStoryViewer(HighlightWrapper source);
    }

}
