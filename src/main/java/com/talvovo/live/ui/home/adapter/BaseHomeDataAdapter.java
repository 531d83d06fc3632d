/*
 * Keeps a list adapter of users free of repeats, keyed by each user's signature string. One shared
 * set records the signatures of the rows currently accepted. Both addData overloads admit only
 * items whose signature is new. setNewInstance clears the set before filtering, and removeAt drops
 * a row's key so that user can be added again later.
 */
package com.talvovo.live.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvovo.baselib.adapter.BaseViewHolderEx;
import com.talvovo.live.bean.UserBean;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class  BaseHomeDataAdapter extends BaseQuickAdapter<UserBean, BaseViewHolderEx> {
    /**
     * Holds the signatures of the rows accepted since the last setNewInstance; the overrides below
     * keep it in step with the list.
     */
    private HashSet<String> seenKeys = new HashSet<>();

    public BaseHomeDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Removes, in place, every item whose signature is already known or appears earlier in the
     * same batch, so the collection passed in must support removal; for example, known {a} and
     * batch [a,b,b] leaves [b].
     */
    private void filterDuplicates(@NonNull Collection<? extends UserBean> items) {
        Iterator<? extends UserBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            UserBean model = iterator.next();
            if (!seenKeys.add(model.signature)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void removeAt(int p) {
        UserBean item = getItem(p);
        // Releasing the key before removal lets the same user pass the duplicate check on a later
        // add.
        seenKeys.remove(item.signature);
        super.removeAt(p);
    }

    @Override
    public void addData(@NonNull  Collection<? extends UserBean> newData) {
        filterDuplicates(newData);
        super.addData(newData);
    }

    @Override
    public void setNewInstance(@Nullable List<UserBean> data) {
        // The set is cleared even when data is null, so an emptied list accepts every signature
        // again.
        seenKeys.clear();
        if (data != null) {
            filterDuplicates(data);
        }
        super.setNewInstance(data);
    }

    @Override
    public void addData(@NonNull UserBean data) {
        if (seenKeys.add(data.signature)) {
            super.addData(data);
        }
    }
}
