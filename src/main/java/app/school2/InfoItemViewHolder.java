/*
 * Holds the views of one row in the info list, looked up by id once when the holder is created so
 * binding code can set them directly.
 */
package app.school2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class InfoItemViewHolder extends RecyclerView.ViewHolder {
  public final TextView code;
  public final TextView id;
  public final TextView division;
  public final CardView codeCard;
  public final TextView details;
  public final TextView sendRequest;

  /**
   * findViewById returns null for an id the row layout lacks, so the view passed in must contain
   * all six.
   */
  public InfoItemViewHolder(View v) {
    super(v);
    this.code = v.findViewById(R.id.info_item_code);
    this.id = v.findViewById(R.id.info_item_id);
    this.division = v.findViewById(R.id.info_item_division);
    this.codeCard = v.findViewById(R.id.info_item_code_card_view);
    this.details = v.findViewById(R.id.info_item_details);
    this.sendRequest = v.findViewById(R.id.info_item_send_request);
  }
}
