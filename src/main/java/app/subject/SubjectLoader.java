/*
 * A coroutine body, started from SubjectListFragment.onCreateView, that asks the fragment's
 * SubjectViewModel for the subjects of its std, div and year. It observes that result with a
 * LiveDataBinder tied to the fragment's view lifecycle. It never suspends, so all of its work runs
 * in the first resume.
 */
package app.subject;

import app.binding.LiveDataBinder;

import kotlin.coroutines.Continuation;

import app.model.Setting;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.AppUtils;

public final class SubjectLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubjectListFragment fragment;

    /**
     * The arity 2 matches Function2, whose two arguments are the coroutine scope and the
     * continuation.
     */
    public SubjectLoader(final SubjectListFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        // Each launch gets a fresh instance, so no state is shared between runs.
        return new SubjectLoader(this.fragment, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The scope argument o is not used by invokeSuspend; Unit is passed as the first resume
        // value.
        return ((SubjectLoader)this.create(o, (Continuation)o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        AppUtils.throwOnFailure(result);
        try {
            final SubjectListFragment fragment = this.fragment;
            final SubjectViewModel subjectViewModel = fragment.subjectViewModel;
            // With no view model the observation is skipped.
            if (subjectViewModel != null) {
                final Setting classInfo = fragment.classInfo;
                final byte std = classInfo.getStd();
                final Setting classInfo2 = fragment.classInfo;
                final byte div = classInfo2.getDiv();
                final Setting classInfo3 = fragment.classInfo;
                // getViewLifecycleOwner ties the observer to the fragment's view, so updates stop
                // when the view is destroyed; if no view exists, the call throws and the catch
                // below swallows it.
                subjectViewModel.getSubjects(std, div, classInfo3.getYear()).observe(fragment.getViewLifecycleOwner(), new LiveDataBinder(fragment, 17));
            }
        }
        catch (Exception ex) {
            // loading failures are ignored
        }
        return kotlin.Unit.INSTANCE;
    }
}
