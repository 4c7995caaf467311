package app.evaluation

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b2_2
import app.attendance.CallbackWrapper
import app.talvivia.TalviviaViewModel
import app.model.Evaluation
import app.model.Setting
import app.model.Student
import app.model.Subject
import app.subject.SubjectViewModel
import app.util.AppUtils
import com.dravivik.cce.R
import com.dravivik.cce._fese.AddUpdateEvaluationActivity

/**
 * Adapter for displaying a list of [Subject] items.
 *
 * @param context The context in which the adapter is being used.
 * @param evaluationParams The parameters used for evaluation.
 * @param student The student record associated with the evaluation.
 * @param lifecycleOwner The lifecycle owner for observing [LiveData].
 * @param fragment The fragment that hosts the adapter.
 * @param viewType The view type to be used (e.g., [VIEW_TYPE_SHORT] or [VIEW_TYPE_LARGE]).
 */
class EvaluationAdapter(
    @JvmField val context: Context,
    val evaluationParams: Setting,
    @JvmField val student: Student?,
    val lifecycleOwner: LifecycleOwner,
    @JvmField val fragment: EvaluationFragment,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var viewModel: EvaluationViewModel
    /**
     * An evaluation is matched to a subject when its subjectId equals the subject's subjectCode. A
     * subject with no match is shown with the add button.
     */
    var evaluatedSubjects: List<Evaluation> = emptyList()
    /**
     * This list sets the item count, and each bind reads it by position, so it must not shrink
     * without the adapter being notified.
     */
    @JvmField var subjects: List<Subject> = emptyList()
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private fun <T> androidx.lifecycle.LiveData<T>.observeFor(holder: RecyclerView.ViewHolder, observer: androidx.lifecycle.Observer<in T>) {
        observe(lifecycleOwner, observer)
        holderObservers.getOrPut(holder) { mutableListOf() }.add { removeObserver(observer) }
    }

    /**
     * Get the number of items in the data set held by the adapter.
     * @return The number of items.
     */
    override fun getItemCount(): Int = subjects.size

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     * @param position The position of the item in the adapter's data set.
     * @return The view type of the item at the given position.
     */
    override fun getItemViewType(position: Int): Int = viewType

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method binds the data to the view holder at the given position.
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Suppress("UnnecessaryVariable")
    @SuppressLint("SetTextI18n", "VisibleForTests")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        /**
         * Create the ViewModels for Evaluation and Subject retrieval on every bind.
         */
        viewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(EvaluationViewModel::class.java)
        val subjectRetrievalViewModel = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(SubjectViewModel::class.java)
        holderObservers.remove(holder)?.forEach { it() }

        /**
         * Apply margin to create spacing between items.
         */
        val layoutParams = if (holder is EvaluationShortViewHolder) {
            // The margin is set on the card inside the holder, not on itemView. Its layout params
            // must be MarginLayoutParams or the cast throws.
            holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        } else if (holder is EvaluationItemViewHolder) {
            holder.card.layoutParams as ViewGroup.MarginLayoutParams
        } else {
            // onCreateViewHolder only builds these two holder types, so any other holder is
            // rejected.
            throw IllegalArgumentException("invalid param")
        }

        /**
         * Apply margin to create spacing between items.
         * For the first item, set a large left margin.
         * For the middle items, set a small left margin.
         * For the last item, set a large right margin.
         */
        layoutParams.rightMargin = 0
        when {
            position == 0 -> layoutParams.leftMargin = 32
            // Matches only when position < itemCount - 1; the first check adds nothing. With 5
            // items, position 0 gets left 32, positions 1 to 3 get left 2, and position 4 gets
            // left 2 plus right 32. A single item takes only the first branch, so it never gets
            // the large right margin.
            position < itemCount && position < itemCount - 1 -> layoutParams.leftMargin = 2
            else -> {
                layoutParams.leftMargin = 2
                layoutParams.rightMargin = 32
            }
        }

        /**
         * Get the subject code of the item at this position.
         */
        val subjectCode = subjects[position].subjectCode

        /**
         * Check if the subject is already evaluated or not.
         */
        val evaluation = evaluatedSubjects.any { it.subjectId == subjectCode }

        /**
         * Bind the data to the ViewHolder.
         */
        when (holder) {
            is EvaluationShortViewHolder -> {
                // for evaluated item
                if (evaluation) {
                    // Both branches set both visibilities because holders are recycled between
                    // evaluated and not-evaluated subjects. A state left from an earlier bind
                    // would otherwise show through.
                    holder.addImageView.visibility = View.GONE
                    holder.cardView.visibility = View.VISIBLE

                    // `first` cannot fail here, because `evaluation` is true only when a matching
                    // subjectId exists. If there are duplicate ids, the first one is used.
                    val item = evaluatedSubjects.first { it.subjectId == subjectCode }
                    val talvivia = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(TalviviaViewModel::class.java)
                    val score = talvivia.getTalvivia(evaluationParams.std, evaluationParams.div,
                        evaluationParams.sem, item.subjectId, evaluationParams.year)
                    score.observeFor(holder, CallbackWrapper(1, EvaluationBinder(this, holder, item)))

                    // Fetch the subject details based on subject ID and set it to the TextView
                    subjectRetrievalViewModel.observeSubject(evaluationParams.std, evaluationParams.div,
                        item.subjectId, evaluationParams.year)
                        .observeFor(holder, CallbackWrapper(1, SubjectNameBinder(item, holder, 0)))

                    // The listener is replaced on every bind so that a recycled holder acts on the
                    // evaluation it now shows.
                    holder.optionButton.setOnClickListener(
                        OverflowMenuClickListener(this, holder, item, 0)
                    )

                }
                // for not-evaluated item
                else {
                    // On an unevaluated short card the stroke width is set to 0 and the add image
                    // is shown.
                    holder.addImageView.visibility = View.VISIBLE
                    holder.cardView.visibility = View.VISIBLE
                    holder.materialCard.strokeWidth = 0

                    // Fetch the subject details based on subject code and set it to the TextView
                    subjectRetrievalViewModel.observeSubject(evaluationParams.std, evaluationParams.div,
                        subjects[position].subjectCode, evaluationParams.year)
                        .observeFor(holder, CallbackWrapper(1, SubjectCodeBinder(this, position, holder, 0)))

                    // The listener is given the position from this bind, not a position looked up
                    // when the click happens.
                    holder.addImageView.setOnClickListener(
                        ItemClickListener(this, position, 0)
                    )
                }
            }

            is EvaluationItemViewHolder -> {

                // for evaluated item
                if (evaluation) {
                    holder.addImage.visibility = View.GONE
                    holder.card.visibility = View.VISIBLE

                    val item = evaluatedSubjects.first { it.subjectId == subjectCode }
                    val talvivia = ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(TalviviaViewModel::class.java)
                    val score = talvivia.getTalvivia(evaluationParams.std, evaluationParams.div,
                        evaluationParams.sem, item.subjectId, evaluationParams.year)
                    score.observeFor(holder, CallbackWrapper(1, EvaluationBinder(holder, this, item)))

                    // Fetch the subject details based on subject ID and set it to the TextView
                    subjectRetrievalViewModel.observeSubject(evaluationParams.std, evaluationParams.div,
                        item.subjectId, evaluationParams.year)
                        .observeFor(holder, CallbackWrapper(1, SubjectNameBinder(item, holder, 1)))

                    holder.optionButton.setOnClickListener(
                        OverflowMenuClickListener(this, holder, item, 1)
                    )

                }
                // for not-evaluated item
                else {
                    holder.addImage.visibility = View.VISIBLE
                    holder.card.visibility = View.VISIBLE

                    // Fetch the subject details based on subject code and set it to the TextView
                    subjectRetrievalViewModel.observeSubject(evaluationParams.std, evaluationParams.div,
                        subjects[position].subjectCode, evaluationParams.year)
                        .observeFor(holder, CallbackWrapper(1, SubjectCodeBinder(this, position, holder, 1)))

                    holder.addImage.setOnClickListener(
                        ItemClickListener(this, position, 1)
                    )
                }
            }

            else -> throw IllegalArgumentException("invalid param")
        }

        /**
         * Apply animation to the item view based on the position.
         */
        val animator = b2_2(position, 150, itemCount, 1)
        animator.b(holder.itemView)
    }

    /**
     * Called by RecyclerView to create a new ViewHolder.
     * This happens when the RecyclerView needs a new ViewHolder to represent an item.
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        /**
         * Create a new ViewHolder based on the provided view type.
         * @param viewType The view type of the ViewHolder to create.
         * @return A ViewHolder instance corresponding to the view type.
         * @throws IllegalArgumentException if the view type is invalid.
         */
        val viewHolder = when (viewType) {
            // getItemViewType always returns the constructor's viewType, so it must be one of
            // these constants. Any other value throws the first time a holder is created.
            VIEW_TYPE_SHORT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_evaluation_short, parent, false)
                EvaluationShortViewHolder(view)
            }
            VIEW_TYPE_LARGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_evaluation, parent, false)
                EvaluationItemViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

        return viewHolder
    }

    /**
     * Creates an intent with necessary data and calls the activity to add or update evaluation data.
     */
    fun launchEditor(student: Student, subject: Subject) {

        // create Intent with arguments
        val intent = run {
            // Settings are read again from AppUtils instead of using the adapter's
            // evaluationParams.
            val param = AppUtils.getSetting(context)
            val evaluationMax: Evaluation? = null
            Intent(context, AddUpdateEvaluationActivity::class.java).apply {
                putExtra("year-sem-std-div-sub", param)
                // The value is always null here, so the editor never gets an existing evaluation
                // from this path. The cast picks the Parcelable overload of putExtra.
                putExtra("evaluation-update", evaluationMax as Parcelable?)
                putExtra("evaluation-student", student)
                putExtra("evaluation-subject", subject)
            }
        }
        fragment.permissionLauncher.launch(intent)
    }

    /**
     * Format the subject code to a human-readable form.
     * If the subject code is "null", it returns "-", indicating no valid subject code.
     *
     * @param subjectCode The subject code to format.
     * @return A formatted string representing the subject code or "-" if it is null.
     */
    fun formatSubjectCode(subjectCode: Byte?): String {
        // A null Byte? turns into the string "null" and is shown as "-". A Byte value never prints
        // as "null", so 7 shows as "7".
        return subjectCode.toString().let { if (it == "null") "-" else it }
    }

    /**
     * Parse the subject code from a Byte to a Byte.
     * If the subject code is "null", it returns 0, indicating no valid subject code.
     *
     * @param subjectCode The subject code to parse.
     * @return The parsed subject code as a Byte, or 0 if it is null.
     */
    fun parseSubjectCode(subjectCode: Byte?): Byte {
        // The `!!` cannot throw, because the text is "null" only when subjectCode itself is null.
        // Null becomes 0 and any other value is returned as it is.
        return subjectCode.toString().let { if (it == "null") 0 else subjectCode!! }
    }

    /**
     * These values are compared against the viewType passed to the constructor.
     */
    companion object {
        private val holderObservers = java.util.WeakHashMap<RecyclerView.ViewHolder, MutableList<() -> Unit>>()
        /** View type for the compact item layout. */
        const val VIEW_TYPE_SHORT = 1

        /** View type for the full item layout. */
        const val VIEW_TYPE_LARGE = 2

        /** Static forms of the two helpers, for the Java binders of this adapter's cards. */
        @JvmStatic
        fun formatSubjectCode(adapter: EvaluationAdapter, subjectCode: Byte?): String = adapter.formatSubjectCode(subjectCode)

        @JvmStatic
        fun parseSubjectCode(adapter: EvaluationAdapter, subjectCode: Byte?): Byte = adapter.parseSubjectCode(subjectCode)
    }
}
