/*
 * Coroutine body that builds a placeholder User with id 1, the name "Your Name" and every other
 * field null. It launches RefreshInfoCoroutine with that user on the view model's scope and the IO
 * dispatcher, then sets the progress bar to 95, the highest value any seeder here sets.
 */
package app.onboarding;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import app.model.User;
import app.school2.RefreshInfoCoroutine;
import app.school2.UserViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;

import android.util.Log;
import android.widget.ProgressBar;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class UserSeeder extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A fresh instance from create runs the body, and invoke then returns Unit.
        UserSeeder userSeeder = (UserSeeder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitResult = Unit.INSTANCE;
        userSeeder.invokeSuspend(unitResult);
        return unitResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        User user = new User(1, "Your Name", null, null, null, null, null, null);
        UserViewModel userViewModel = this.viewModel;
        // launch returns without waiting, so the log line and progress update may come before
        // RefreshInfoCoroutine finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshInfoCoroutine(userViewModel, user, null));
        Log.d("CCEDatabase", "user Added...");
        this.progressBar.setProgress(95);
        return Unit.INSTANCE;
    }
}
