package app.subject;

import app.binding.LiveDataBinder;

import mb.d_2;

import model.ProfileData;

import ob.i_2;

import tb.e_2;

import util.AppUtils;

public final class SubjectLoader extends i_2 implements e_2 {
    public final SubjectListFragment fragment;

    public SubjectLoader(final SubjectListFragment fragment, final d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final d_2 a(final Object o, final d_2 completion) {
        return new SubjectLoader(this.fragment, completion);
    }

    @Override
    public final Object e(final Object o, final Object o2) {
        // Each run starts from a fresh instance bound to the new completion.
        return ((SubjectLoader)this.a(o, (d_2)o2)).k(jb.i_2.a);
    }

    @Override
    public final Object k(final Object result) {
        // A failure carried in result is rethrown before any work is done.
        AppUtils.throwOnFailure(result);
        try {
            final SubjectListFragment fragment = this.fragment;
            final SubjectViewModel subjectViewModel = fragment.subjectViewModel;
            // With no view model set, nothing is loaded and no error is raised.
            if (subjectViewModel != null) {
                final ProfileData classInfo = fragment.classInfo;
                final byte std = classInfo.getStd();
                final ProfileData classInfo2 = fragment.classInfo;
                final byte div = classInfo2.getDiv();
                final ProfileData classInfo3 = fragment.classInfo;
                // Arguments go in std, div, year order, the same order the class queries bind.
                subjectViewModel.getSubjects(std, div, classInfo3.getYear()).d(fragment.o(), new LiveDataBinder(fragment, 17));
            }
        }
        catch (Exception ex) {
            // loading failures are ignored
        }
        return jb.i_2.a;
    }
}
