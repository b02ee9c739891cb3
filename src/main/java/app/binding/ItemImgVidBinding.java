/*
 * Binds an image-or-video item view made of a message image, a video flag icon, a reload image and
 * an upload status layout, all held as final fields. The static inflate methods build the binding
 * directly from the item_img_vid layout: the three-argument form uses DataBindingUtil's default
 * component, and the four-argument form passes the given component to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chat.client.R;
import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

public abstract class ItemImgVidBinding extends ViewDataBinding {
	public final ImageView reloadImage;
	public final TmdImageView messageImage;
	public final UploadStatusLayout progressLayout;
	public final ImageView videoFlag;

	public ItemImgVidBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView reloadImage, TmdImageView messageImage, UploadStatusLayout progressLayout,
			ImageView videoFlag) {
		super(_bindingComponent, _root, _localFieldCount);
		this.reloadImage = reloadImage;
		this.messageImage = messageImage;
		this.progressLayout = progressLayout;
		this.videoFlag = videoFlag;
	}

	public static ItemImgVidBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The cast assumes inflateInternal returns the binding created for R.layout.item_img_vid.
	 */
	@Deprecated
	public static ItemImgVidBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (ItemImgVidBinding) inflateInternal(inflater, R.layout.item_img_vid, root, attachToRoot, component);
	}
}
