package app.onboarding;

import app.continuation.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lifecycle.ViewModelScopes;
import app.model.User;
import app.school2.RefreshInfoCoroutine;
import app.school2.UserViewModel;
import app.unit.UnitResult;
import app.util.AppUtils;
import job.CoroutineScope;
import job.Dispatchers;

import android.util.Log;
import android.widget.ProgressBar;

/**
 * Seeds one placeholder User with id 1 and reports 95, the highest progress value any of these
 * seeders sets.
 */
public final class UserSeeder extends SuspendLambda implements Function2 {
    public final ProgressBar progressBar;
    public final UserViewModel viewModel;

    public UserSeeder(UserViewModel userViewModel, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.viewModel = userViewModel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserSeeder(this.viewModel, this.progressBar, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserSeeder userSeeder = (UserSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        UnitResult unitResult = UnitResult.INSTANCE;
        userSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        User user = new User(1, "Your Name", null, null, null, null, null, null, 252, null);
        UserViewModel userViewModel = this.viewModel;
        // The save runs in the view model scope on IO and is not awaited, so the log and progress
        // update below come first.
        AppUtils.launch(ViewModelScopes.viewModelScope(userViewModel), Dispatchers.IO, 0, new RefreshInfoCoroutine(userViewModel, user, null), 2);
        Log.d("CCEDatabase", "user Added...");
        this.progressBar.setProgress(95);
        return UnitResult.INSTANCE;
    }
}
