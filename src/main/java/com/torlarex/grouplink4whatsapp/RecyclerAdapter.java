/*
 * Supplies the category grid's tiles. Each tile inflates grid_layout and shows one drawable from
 * images. Taps are forwarded through a single static ClickListener together with the tile's
 * adapter position. The tile count comes from images.length, so positions run from 0 to 16, and
 * reordering images changes which screen a tile opens in AllCatagory.
 */
package com.torlarex.grouplink4whatsapp;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class RecyclerAdapter  extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

	private String[] titles = {"Animals & Pets", "Art & Photography", "Business", "Buy and Sell", "Community", "Foods", "Funny", "Friendship",
			"Games", "Health & Fitness", "Politics & news", "Relationship", "School & Education", "Sports", "Technology", "Travel & Places","+18 Only"};
     private int[] images = { R.drawable.animals, R.drawable.art, R.drawable.earning, R.drawable.buysell,
R.drawable.community, R.drawable.foods, R.drawable.funny, R.drawable.friendship, R.drawable.games, R.drawable.health,
R.drawable.politics, R.drawable.relations, R.drawable.school, R.drawable.sports, R.drawable.science, R.drawable.travels, R.drawable.girls};

	@Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Only the image is bound: the tile at position i shows images[i], so position 5 shows the
        // foods drawable.
        viewHolder.itemImage.setImageResource(images[i]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

     public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public int currentItem;
        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);


            itemImage = itemView.findViewById(R.id.grid_photo);
            itemView.setOnClickListener(this);
        }

       @Override
       public void onClick( View v)
       {
           // getAdapterPosition gives the holder's current position, or -1 when the holder is no
           // longer bound.
           clickListener.onItemClick(getAdapterPosition(), v);
        }
    }


    /**
     * Static, so one listener serves every adapter instance and the latest setOnItemClickListener
     * call wins; it must be set before the first tap.
     */
    private static ClickListener clickListener;

    public interface ClickListener {
        public void onItemClick(int position, View v);

    }

    public void setOnItemClickListener(ClickListener clickListener) {
        RecyclerAdapter.clickListener = clickListener;
    }
}
