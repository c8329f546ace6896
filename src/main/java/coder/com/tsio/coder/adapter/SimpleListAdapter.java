/*
 * Binds a list of maps to RecyclerView rows inflated from tools_item; each map supplies a describe
 * string, a name string and an icon resource id. onBindViewHolder stores the row position as the
 * row view's tag, and the adapter, which is the click listener of every row, reads that tag back
 * to report the position to the listener given to setOnItemClickListener. Clicks before a listener
 * is set are dropped.
 */
package coder.com.tsio.coder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coder.com.tsio.coder.R;
import coder.com.tsio.coder.data.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

public class SimpleListAdapter extends RecyclerView.Adapter <SimpleListAdapter.ItemViewHolder>
        implements View.OnClickListener{
    private LayoutInflater mInflater;
    private ArrayList<Map<String,Object>> mList = new ArrayList<Map<String,Object>>();

    public SimpleListAdapter(@NonNull Context mycontext, ArrayList<Map<String,Object>> mData){
        mInflater = LayoutInflater.from(mycontext);
        // The caller's list is kept by reference, so later changes to it show up only after the
        // adapter is notified.
        mList = mData;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.tools_item, parent, false);
        convertView.setOnClickListener(this);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Each map must hold Strings under describe and name and an Integer under icon; a missing
        // icon key makes the unboxing throw.
        holder.tool_describe.setText((String)mList.get(position).get("describe"));
        holder.tool_name.setText((String)mList.get(position).get("name"));
        holder.tool_icon.setImageResource((Integer) mList.get(position).get("icon"));
        // The tag is rebound on every bind, so a recycled view reused for row 5 reports 5, not its
        // old position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tool_name,tool_describe;
        ImageView tool_icon;

        ItemViewHolder(View itemView) {
            super(itemView);
            tool_name = (TextView) itemView.findViewById(R.id.tool_name);
            tool_describe = (TextView)itemView.findViewById(R.id.tool_describe);
            // The cast means tool_icon in tools_item must be a CircleImageView, although the field
            // is typed as ImageView.
            tool_icon = (CircleImageView)itemView.findViewById(R.id.tool_icon);

        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
