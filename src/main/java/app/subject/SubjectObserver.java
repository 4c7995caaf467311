/*
 * For each Peldevan in a changed list, builds a Subject for the class given at construction, with
 * an id made from year, std, div and code, fe and se set from the category and a per-standard
 * share table, and a link made from std and code. Each Subject is saved by a SubjectSaveCoroutine
 * launched on the IO dispatcher in the fragment's SubjectViewModel scope, so the saves run
 * asynchronously and the toast at the end does not wait for them. Any throwable, including an
 * InterruptedException from the sleep, is rethrown unchanged to the caller of onChanged.
 */
package app.subject;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.Setting;
import app.model.Subject;
import app.model.Peldevan;

import app.util.AppUtils;

/**
 * Turns each Peldevan in an observed list into a Subject for this fragment's class and starts a save
 * for it.
 */
public final class SubjectObserver implements Observer {
    public final ArrayList subjects;
    /**
     * std, year and div of the class, used for the id and fields of every subject built by this
     * observer.
     */
    public final byte std;
    public final byte year;
    public final byte div;
    public final SubjectListFragment fragment;

    public SubjectObserver(final ArrayList subjects, final byte std, final byte year, final byte div, final SubjectListFragment fragment) {
        this.subjects = subjects;
        this.std = std;
        this.year = year;
        this.div = div;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        try {
            final List list = (List)o;
            // A null list does nothing, not even the toast.
            if (list != null) {
                final byte b = this.std;
                final byte b2 = this.div;
                // New items are appended, and only the items from this call are walked.
                this.subjects.addAll(list);
                for (final Object next : list) {
                    final Peldevan peldevan = (Peldevan)next;
                    // Share per standard; "111" subjects split 100 between fe and se
                    final LinkedHashMap<Byte, Byte> shareByStd = new LinkedHashMap<Byte, Byte>();
                    // The table is rebuilt for every item and covers standards 1 to 8 only.
                    shareByStd.put((byte)1, (byte)30);
                    shareByStd.put((byte)2, (byte)30);
                    shareByStd.put((byte)3, (byte)40);
                    shareByStd.put((byte)4, (byte)40);
                    shareByStd.put((byte)5, (byte)50);
                    shareByStd.put((byte)6, (byte)50);
                    shareByStd.put((byte)7, (byte)60);
                    shareByStd.put((byte)8, (byte)60);
                    final String category = peldevan.getPeldevanCategory();
                    Byte value;
                    Byte value2;
                    if ("111".equals(category)) {
                        // For "111" with std 3 the share is 40, giving fe 60 and se 40; a std
                        // outside 1 to 8 has no entry, so intValue on the null share throws
                        // NullPointerException.
                        final Object share = shareByStd.get(b);
                        value = (byte)(100 - ((Number)share).intValue());
                        value2 = (Byte)shareByStd.get(b);
                    }
                    else if ("101".equals(category)) {
                        // For "101" fe gets the full 100 and se stays null; any other category
                        // leaves both null.
                        value = (byte)100;
                        value2 = null;
                    }
                    else {
                        value = null;
                        value2 = null;
                    }
                    // Subject id: year, std and div digits followed by the subject code
                    final StringBuilder sb2 = new StringBuilder();
                    // Each byte is appended as its decimal number, so year 23, std 5 and div 2
                    // give "2352".
                    sb2.append(this.year);
                    sb2.append(b);
                    sb2.append(b2);
                    // A negative std or div puts a minus sign inside the string, and parseInt then
                    // throws NumberFormatException.
                    final int classNumber = Integer.parseInt(sb2.toString());
                    final SubjectListFragment fragment = this.fragment;
                    // Continuing the example with code 7: 2352 * 100 + 7 = 235207.
                    final int i = classNumber * 100 + peldevan.getPeldevanCode();
                    final Setting classInfo = fragment.classInfo;
                    // The Subject's year field comes from the fragment's classInfo, while the id
                    // above uses the year given to this observer.
                    final byte year = classInfo.getYear();
                    final byte peldevanCode = peldevan.getPeldevanCode();
                    final String peldevanRegular = peldevan.getPeldevanRegular();
                    final String peldevanLong = peldevan.getPeldevanLong();
                    final String peldevanShort = peldevan.getPeldevanShort();
                    // link is std, an underscore and the code, such as "5_7".
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(b);
                    sb3.append("_");
                    sb3.append(peldevan.getPeldevanCode());
                    // teacher is null, applicable is true and medium is 1 for every subject built
                    // here.
                    final Subject subject = new Subject(i, year, b, b2, peldevanCode, value, value2, peldevanRegular, peldevanLong, peldevanShort, null, true, sb3.toString(), Byte.valueOf((byte) 1));
                    final SubjectViewModel subjectViewModel = fragment.subjectViewModel;
                    // launch returns at once; the save runs on the IO dispatcher, and its failures
                    // do not reach this loop.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(subjectViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubjectSaveCoroutine(subjectViewModel, subject, null));
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("subject: ");
                    sb4.append(subject);
                    System.out.println(sb4.toString());
                    // Pauses this thread for 100 ms after each launch, so a list of 10 items keeps
                    // onChanged busy for at least one second.
                    Thread.sleep(100L);
                }
                final StringBuilder sb5 = new StringBuilder();
                // The count covers only the items from this call.
                sb5.append(list.size());
                sb5.append(" Subject Added!");
                final String string = sb5.toString();
                // Shown once every save has been launched, not once they finish.
                AppUtils.showToast(string, this.fragment.requireContext(), (byte)1);
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword here only lets the compiler see that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is and the compiler
        // asks for no checked exception to be declared.
        throw (T)thrown;
    }
}
