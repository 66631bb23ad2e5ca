/*
 * View model for the collection sheet with an Object host type, holding only a title LiveData
 * field.
 */
package f.h.a.j.e.u.collection;

import androidx.lifecycle.LiveData;

import app.ui.base.BaseViewModel;

public class CollectionViewModel extends BaseViewModel<Object> {

        public LiveData<String> title;
}
