/*
 * Inserts one User through the DAO's insertReplaceAdapter inside a Room transaction. The view
 * model supplies the DAO via its user repository; invoke makes a copy for the given continuation
 * and runs it straight through, returning Unit.
 */
package app.school2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.school2.UserViewModel;
import app.model.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

/**
 * Coroutine body: saves the edited user profile (the row with the same id is replaced).
 */
public final class LoadRepositoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public final User user;

    public LoadRepositoryCoroutine(UserViewModel viewModel, User user, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; each copy carries the same view model and user.
        return new LoadRepositoryCoroutine(this.viewModel, this.user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRepositoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        UserDaoImpl dao = this.viewModel.userRepository.userDao;
        // insertReplaceAdapter is the adapter LoadItemsCoroutine also uses; RefreshInfoCoroutine
        // uses insertIgnoreAdapter instead. An exception from the insert ends the transaction
        // uncommitted.
        final EntityInsertionAdapter adapter = (EntityInsertionAdapter) dao.insertReplaceAdapter;
        ((RoomDatabase) dao.database).runInTransaction(() -> adapter.insert(this.user));
        return Unit.INSTANCE;
    }
}
