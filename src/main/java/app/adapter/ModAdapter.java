/*
 * Shows each mod of a list as a grid card. The holder looks up the image, title and favourite
 * views once, and binding fills them for each position. The list starts as the shared AppSss.mods,
 * so positions follow that list unless a subclass swaps it in its constructor, before the
 * RecyclerView first asks for a count. Glide loads the image from the app's assets. The favourite
 * state is read from and written to FavStore, keyed by the mod's file name, and a card tap reports
 * the mod's own index rather than its position.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.data.FavStore;
import app.model.ModItem;

import org.landato.guns.AppSss;
import org.landato.guns.R;

import java.util.List;

/**
 * Grid items over AppSss.mods: image, title and a favourite control; a tap hands on the mod's own
 * index.
 */
public class ModAdapter extends RecyclerView.Adapter<ModAdapter.ModHolder> {

    public interface ModClickListener {
        void onModClick(int index);
    }


    public final Context context;
    public final ModClickListener listener;
    /**
     * Not final, so a subclass can put its own list in place in its constructor; getItemCount and
     * onBindViewHolder both read this field, so the two always agree on which list they see.
     */
    public List<ModItem> mods = AppSss.mods;


    public ModAdapter(Context context, ModClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public ModHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModHolder(LayoutInflater.from(context).inflate(R.layout.mod_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ModHolder holder, int position) {
        ModItem mod = mods.get(position);

        holder.titleText.setText(mod.getTitle());

        Glide.with(context).load(Uri.parse("file:///android_asset/" + mod.getImage())).into(holder.image);

        holder.favButton.setSelected(FavStore.isFavorite(context, mod.getFile()));

        // Hands on the index stored in the mod, not the adapter position, so a filtered list still
        // reports the place in AppSss.mods: position 0 in a one-card favourites list gives index 1
        // for the rifle pack.
        holder.itemView.setOnClickListener(view -> listener.onModClick(mod.getIndex()));

        holder.favButton.setOnClickListener(view -> {
            FavStore.toggleFavorite(context, mod.getFile());
            // Re-reads the store after the toggle instead of flipping the view's state, so the
            // control always shows what FavStore holds.
            view.setSelected(FavStore.isFavorite(context, mod.getFile()));
        });
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }


    public static class ModHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView titleText;
        public final ImageView favButton;

        public ModHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.titleText);
            favButton = itemView.findViewById(R.id.favButton);
        }
    }
}
