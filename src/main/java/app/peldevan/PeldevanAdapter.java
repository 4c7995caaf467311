/*
 * Binds a list of Peldevan records to item_peldevan rows in a RecyclerView. onCreateViewHolder
 * inflates a row and wraps it in a PeldevanViewHolder. onBindViewHolder maps the record's category
 * string to a label from the subject_category array and a text color, and shows that label as a
 * header only when the category differs from the previous item's. It then fills the text fields
 * and attaches a MenuActionListener to the option button. Headers group correctly only when items
 * is ordered so that equal categories sit next to each other.
 */
package app.peldevan;

import app.model.Peldevan;
import app.attendance.MenuActionListener;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows Peldevan items grouped by category. items starts as an empty list, so getItemCount returns 0
 * until data is set.
 */
public final class PeldevanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final LayoutInflater inflater;
  public final Fragment fragment;
  public PeldevanViewModel peldevanViewModel;
  public List<Peldevan> items;
  public final Context context;

  public PeldevanAdapter(Context context, Fragment ft) {
    this.context = context;
    this.fragment = ft;
    this.inflater = LayoutInflater.from(context);
    this.items = Collections.emptyList();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = this.inflater.inflate(R.layout.item_peldevan, parent, false);
    return new PeldevanViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    PeldevanViewHolder peldevanVH = (PeldevanViewHolder) holder;
    // A ViewModelProvider scoped to the fragment returns the same PeldevanViewModel instance on
    // every bind, so this reassigns the same object rather than creating a new one.
    peldevanViewModel =
        (PeldevanViewModel) new ViewModelProvider(fragment).get(PeldevanViewModel.class);
    final Peldevan peldevan = items.get(position);
    String[] subjectCategory = context.getResources().getStringArray(R.array.subject_category);
    int lineId;
    String cat = peldevan.getPeldevanCategory();
    // Category "111" maps to label 0 and blue, "101" to label 1 and green, and any other value to
    // label 2 and teal. cat must be non-null here, since equals is called on it.
    boolean isPrim = cat.equals("111");
    String category;
    if (isPrim) {
      category = subjectCategory[0];
      lineId = R.color.blue;
      peldevanVH.nameText.setTextColor(ContextCompat.getColor(context, lineId));
      peldevanVH.codeText.setTextColor(ContextCompat.getColor(context, lineId));
    } else {
      boolean isLib = cat.equals("101");
      if (isLib) {
        category = subjectCategory[1];
        lineId = R.color.green;
        peldevanVH.nameText.setTextColor(ContextCompat.getColor(context, lineId));
        peldevanVH.codeText.setTextColor(ContextCompat.getColor(context, lineId));
      } else {
        category = subjectCategory[2];
        lineId = R.color.teal;
        peldevanVH.nameText.setTextColor(ContextCompat.getColor(context, lineId));
        peldevanVH.codeText.setTextColor(ContextCompat.getColor(context, lineId));
      }
    }
    // The category header is shown only on the first item of each category.
    if (position >0) {
      Peldevan itemPrev = items.get(position - 1);
      if(String.valueOf(itemPrev.getPeldevanCategory()).equals(String.valueOf(peldevan.getPeldevanCategory()))){
        peldevanVH.titleText.setVisibility(View.GONE);
      }else {
        peldevanVH.titleText.setVisibility(View.VISIBLE);
        peldevanVH.titleText.setText(category);
      }
    }else {
      peldevanVH.titleText.setVisibility(View.VISIBLE);
      peldevanVH.titleText.setText(category);
    }

    peldevanVH.codeText.setText(String.valueOf(peldevan.getId()));
    peldevanVH.nameText.setText(String.valueOf(peldevan.getPeldevanRegular()));
    peldevanVH.shortNameText.setText(String.valueOf(peldevan.getPeldevanShort()));
    peldevanVH.longNameText.setText(String.valueOf(peldevan.getPeldevanLong()));

    // A new listener is built on every bind, so the option button always carries the item now
    // bound to this holder, not one from an earlier use of the holder.
    MenuActionListener listener = new MenuActionListener(this, peldevanVH,
        peldevan, 18);
    peldevanVH.optionButton.setOnClickListener(listener);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

}
