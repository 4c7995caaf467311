/*
 * Inserts a list of User rows through the DAO's insertReplaceAdapter in one Room transaction. The
 * view model reaches the DAO through its user repository; invoke makes a copy for the given
 * continuation and runs it without suspending.
 */
package app.school2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.school2.UserViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

/**
 * Coroutine body: writes a list of users (from a backup); rows with the same id are replaced.
 */
public final class LoadItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public final java.util.List users;

    public LoadItemsCoroutine(UserViewModel viewModel, java.util.List users, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.users = users;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the copy shares the same list object.
        return new LoadItemsCoroutine(this.viewModel, this.users, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        UserDaoImpl dao = this.viewModel.userRepository.userDao;
        // One transaction for the whole list, so a failing element rolls back every row, and an
        // empty list writes nothing. Elements must be User entities the adapter can bind.
        final EntityInsertionAdapter adapter = (EntityInsertionAdapter) dao.insertReplaceAdapter;
        ((RoomDatabase) dao.database).runInTransaction(() -> adapter.insert((Iterable) this.users));
        return Unit.INSTANCE;
    }
}
