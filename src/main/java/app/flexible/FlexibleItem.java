package app.flexible;

import android.view.View;

import java.util.Objects;

/**
 * One row of a {@link recycler.RecyclerItemAdapter}: its data, its layout and type, how it makes
 * and binds its view holder, and how the adapter tells rows apart. The families of rows name
 * these members differently (getItemType, getType or getViewType; getLayoutRes or getLayoutId;
 * isSameItem or areItemsTheSame; isContentSame, isEqual or areContentsTheSame): a row overrides one
 * name of each and the others lead to it.
 *
 * @param <D>  the row's data
 * @param <H>  the header the row belongs to
 * @param <VH> the row's view holder
 */
public abstract class FlexibleItem<D, H, VH extends FlexibleViewHolder> {

    private final D itemData;

    private final H header;

    private VH holder;

    private int position = -1;

    protected FlexibleItem(D itemData, H header) {
        this.itemData = itemData;
        this.header = header;
    }

    public D getItemData() {
        return itemData;
    }

    public D getData() {
        return itemData;
    }

    public H getHeader() {
        return header;
    }

    /**
     * The holder while the row is bound, else null.
     */
    public VH getHolder() {
        return holder;
    }

    public VH getViewHolder() {
        return holder;
    }

    public void setHolder(VH holder) {
        this.holder = holder;
    }

    /**
     * The row's index in its adapter, or -1 before it is added.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Enum<?> getItemType() {
        return getType();
    }

    public Enum<?> getType() {
        return getViewType();
    }

    public Enum<?> getViewType() {
        throw new IllegalStateException(getClass().getName() + " declares no item type");
    }

    public int getLayoutRes() {
        return getLayoutId();
    }

    public int getLayoutId() {
        throw new IllegalStateException(getClass().getName() + " declares no layout");
    }

    public abstract VH createViewHolder(View view);

    /**
     * Fills the holder, which {@link #getHolder()} returns while the row is bound.
     */
    public abstract void bind();

    public void unbind() {
    }

    /**
     * Releases the row's view: unbinds it and forgets the holder.
     */
    public void recycle() {
        if (holder != null) {
            unbind();
            holder = null;
        }
    }

    public boolean isSameItem(FlexibleItem<?, ?, ?> other) {
        return areItemsTheSame(other);
    }

    /**
     * Same class and equal data.
     */
    public boolean areItemsTheSame(FlexibleItem<?, ?, ?> other) {
        return other != null && other.getClass() == getClass() && Objects.equals(itemData, other.itemData);
    }

    public boolean isContentSame(FlexibleItem<?, ?, ?> other) {
        return isEqual(other);
    }

    public boolean isEqual(FlexibleItem<?, ?, ?> other) {
        return areContentsTheSame(other);
    }

    public boolean areContentsTheSame(FlexibleItem<?, ?, ?> other) {
        return other != null && Objects.equals(itemData, other.itemData);
    }
}
