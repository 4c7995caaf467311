/*
 * Binds a list of Std rows to cards and derives each card's licence text from the row's info
 * string. onBindViewHolder fills the class number, id and division. licenceState parses info as a
 * URI, recomputes start and end through AppUtils, checks the id parameter against a signature
 * built from udise and the class, and compares both ends with the current epoch day. The
 * send-request button registers an observer on the user view model's users.
 */
package app.school2;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.DispatchingObserver;
import app.model.Setting;
import app.model.Std;
import app.school.SchoolViewModel;
import app.util.AppUtils;

import com.dravivik.cce.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The year's classes on the user-info screen: each card shows the class and the state of its
 * licence (tStd.info); "send request" asks for a key for that class.
 */
public final class InfoAdapter extends RecyclerView.Adapter<InfoItemViewHolder> {
    public final Context context;
    public final String udise;
    public final LayoutInflater inflater;
    public final Setting profile;
    public final SchoolViewModel usageViewModel;
    public final UserViewModel userViewModel;
    /**
     * Raw list whose elements are cast to Std when bound; it is empty until replaced, so no cards
     * appear before then.
     */
    public List items = new ArrayList();

    public InfoAdapter(Context context, String udise) {
        this.context = context;
        this.udise = udise;
        this.inflater = LayoutInflater.from(context);
        this.profile = AppUtils.getSetting(context);
        // AndroidViewModelFactory.create builds a new instance on every call, outside any
        // ViewModelStore, so these view models belong to this adapter alone.
        this.usageViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SchoolViewModel.class);
        this.userViewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(UserViewModel.class);
    }

    @Override
    public InfoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        return new InfoItemViewHolder(inflater.inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(InfoItemViewHolder holder, int position) {
        final Std item = (Std) items.get(position);
        AppUtils.applyMargins(position, getItemCount(), (ViewGroup.MarginLayoutParams) holder.codeCard.getLayoutParams(), 15, 20);
        holder.code.setText(String.valueOf(item.getStd()));
        holder.id.setText(item.getId());
        // Falls back to the numeric div when the row has no letter.
        holder.division.setText(item.getDivLetter() != null ? item.getDivLetter() : String.valueOf(item.getDiv()));
        holder.details.setText(licenceState(item));
        // The request needs the user's profile (phone): the observer asks for it or opens the dialog.
        holder.sendRequest.setOnClickListener(v -> userViewModel.users.observe((LifecycleOwner) context, new DispatchingObserver(12, InfoAdapter.this, item)));
    }

    /** "Activate it" without a key, "Activated" while the key of this class is valid, else why not. */
    private String licenceState(Std item) {
        String info = item.getInfo();
        // A plain substring test; info without "sur" anywhere in it counts as never activated.
        if (info == null || !info.contains("sur")) {
            return "Activate it";
        }
        Uri uri = Uri.parse(info);
        String sur = uri.getQueryParameter("sur");
        String ant = uri.getQueryParameter("ant");
        String id = uri.getQueryParameter("id");
        // Any one of the three parameters missing, e.g. a link with sur and ant but no id, fails
        // rather than activating.
        if (sur == null || ant == null || id == null) {
            return "Activation failed";
        }
        String start = AppUtils.computeDate(item.getStd(), item.getDiv(), sur.toUpperCase(), true);
        String end = AppUtils.computeDate(item.getStd(), item.getDiv(), ant.toUpperCase(), false);
        // Exact, case-sensitive match against id; sur and ant were uppercased first, so their case
        // in the link does not change the dates.
        if (!AppUtils.buildSignature(udise, item.getYear(), item.getStd(), item.getDiv(), start, end).equals(id)) {
            return "Activation failed";
        }
        // Whole days since the Unix epoch in UTC. Integer.parseInt below needs start and end as
        // decimal integers, or NumberFormatException escapes the bind.
        int today = (int) (System.currentTimeMillis() / 86400000L);
        int left = Integer.parseInt(end) - today;
        // Checked before left, so a start after today wins even with a far end. Example: start
        // 19600, end 19700, today 19675 gives left 25 and "Trial for 25 days"; end 19670 gives -5
        // and "Trial expired"; left 0 still reads "Trial for 0 days".
        if (Integer.parseInt(start) > today) {
            return "Trial activated";
        }
        // More than 10000 days left is read as full activation rather than a trial.
        if (left > 10000) {
            return "Activated";
        }
        return left < 0 ? "Trial expired" : "Trial for " + left + " days";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
