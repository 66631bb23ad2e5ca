/*
 * Abstract binding for the message view holder layout, with an icon image, a message text and an
 * ErrorViewModel set through setItem; inflate builds it from R.layout.viewholder_message.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavik.stylieapp.R;

import app.ui.base.ErrorViewModel;

abstract public class MessageViewHolderBinding extends ViewDataBinding {

    public MessageViewHolderBinding(Object bindingComponent, View root, int localFieldCount
                , ImageView avatar, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        // The avatar argument is stored under the name icon.
        this.icon = avatar;
        this.messageText = messageText;
    }

    public final ImageView icon;
    public final TextView messageText;
    public ErrorViewModel item;

    public abstract void setItem(ErrorViewModel item);

    public static MessageViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Casts the result of inflateInternal, which uses the default binding component.
        return (MessageViewHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
