package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivano.p7i.common.utils.SmileyRegistry;

import java.util.List;

/**
 * One page of the emoji panel: a square cell per emoji key, drawn from SmileyRegistry for the
 * given emoji type, followed by one delete (backspace) cell. The delete cell is always the last
 * position, which is how EmojiInputController tells it apart.
 */
public class EmojiGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> emojiKeys;
    private final int itemSize;
    private final int emojiType;

    /**
     * itemSize is the cell's width and height in pixels; emojiType selects the SmileyRegistry map
     * the keys belong to.
     */
    public EmojiGridAdapter(Context context, List<String> emojiKeys, int itemSize, int emojiType) {
        this.context = context;
        this.emojiKeys = emojiKeys;
        this.itemSize = itemSize;
        this.emojiType = emojiType;
    }

    /** The emoji cells plus the delete cell. */
    @Override
    public int getCount() {
        return emojiKeys.size() + 1;
    }

    /** The emoji key at this position, such as "[微笑]"; null for the delete cell. */
    @Override
    public String getItem(int position) {
        return position < emojiKeys.size() ? emojiKeys.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            int padding = itemSize / 8;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        }
        if (position == emojiKeys.size()) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            int resId = SmileyRegistry.getSmileyResId(emojiType, emojiKeys.get(position));
            if (resId > 0) {
                imageView.setImageResource(resId);
            } else {
                imageView.setImageDrawable(null);
            }
        }
        return imageView;
    }
}
