/*
 * Each instance keeps four untyped fields whose meaning is set by the constructor that built it.
 * Every method casts those fields back to the types it expects, so a method works only on an
 * instance from its matching constructor; any other instance fails with a ClassCastException. One
 * group maps adapter-local view types to global ones through two SparseIntArrays. Another reads
 * every tPeldevan row through a Cursor into Peldevan objects. Another forms a chain of named-value
 * scopes linked through a parent held in database. The rest index RecordEntry objects by packed
 * QualifiedId, match Descriptors by id pair, queue animators, and fill a char array with code
 * points.
 */
package app.peldevan;

import app.callback.KeyedListener;
import app.config.ConfigSource;
import app.defaults.DefaultDao;
import app.defaults.InsertAdapter;
import app.dispatch.SchemaHelper;
import app.dispatch.StringUtils;
import app.entries.RecordEntry;
import app.ids.IdPair;
import app.ids.QualifiedId;
import app.model.Peldevan;
import app.records.Descriptor;
import app.records.Extension;
import app.records.RecordType;
import app.tracking.ListenerRegistry;
import z1.b0_2;
import z1.y_2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.emoji2.text.c0_2;
import androidx.emoji2.text.z_2;
import androidx.recyclerview.widget.f2_2;
import androidx.recyclerview.widget.h0_2;

import com.google.android.gms.internal.measurement.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PeldevanDao implements f2_2
{
  /**
   * Returns the global type for a local view type and creates one on first request. New ids come
   * from the SchemaHelper counter, so ids stay distinct across all instances that share that
   * helper. For example, with count at 3, the first b(0) returns 3, records 0→3 and 3→0, and
   * leaves count at 4; a second b(0) returns 3 from the map.
   */
  @Override
  public final int b(int localType)
  {
    int index = ((SparseIntArray) this.database).indexOfKey(localType);
    // indexOfKey gives a negative value for an absent key, so any index of zero or more is a hit.
    if (index > -1)
      return ((SparseIntArray) this.database).valueAt(index);
    // The generator.
    SchemaHelper generator = (SchemaHelper) this.cache;
    // The registered adapter.
    h0_2 adapter = (h0_2) this.map;
    // Calculate next available adapter ID to be used as global type.
    int newGlobalType = generator.count++;
    // Associate the new global type with the adapter.
    ((SparseArray) generator.payload).put(newGlobalType, adapter);
    // Save local type to global type association.
    ((SparseIntArray) this.database).put(localType, newGlobalType);
    // Save global type to local type association.
    ((SparseIntArray) this.target).put(newGlobalType, localType);
    // Both directions are stored before returning so that c can later turn this global id back
    // into the local one.
    return newGlobalType;
  }

  /**
   * Finds the local type associated with the global type reported
   * by the RecyclerView and returns it to the
   * RecyclerView so that it can bind the data properly.
   */
  @Override
  public final int c(int globalType)
  {
    // Only global types produced by b on this same instance are known here; an id that another
    // instance drew from the shared counter is absent.
    int index = ((SparseIntArray) this.target).indexOfKey(globalType);
    // An unknown global type throws instead of falling back to a default, and the adapter's c
    // value is appended to the message.
    if (index < 0)
      throw new IllegalStateException(StringUtils
        .builderOf("requested global type ", globalType, " does not belong to the adapter:")
        .append(((h0_2) this.map).c).toString());
    return ((SparseIntArray) this.target).valueAt(index);
  }

  /**
   * Set per constructor: the local-to-global type map, a query database, the parent scope, the
   * Descriptor list, or the animator state list.
   */
  public Object database;

  /**
   * Set per constructor: the global-to-local type map, the listener, the DefaultDao evaluator, the
   * extensions array, or the code-point char array.
   */
  public Object target;

  /**
   * Set per constructor: the adapter, the scope's own named values, the RecordType-to-RecordEntry
   * map, or the key string read by registerListener.
   */
  public Object map;

  /**
   * Set per constructor: the SchemaHelper, the scope's locked names, the lazily built findEntry
   * index, the ListenerRegistry, the typeface, or the animator listener.
   */
  public Object cache;

  /**
   * Leaves all four fields null; configSource is not stored.
   */
  public PeldevanDao(final ConfigSource configSource)
  {
  }

  /**
   * Keeps the four list references exactly as passed.
   */
  public PeldevanDao(final List database, final List target, final List map, final List cache)
  {
    this.database = database;
    this.target = target;
    this.map = map;
    this.cache = cache;
  }

  // The field layout depends on the requested kind.
  public PeldevanDao(final int kind)
  {
    if (kind != 4) {
      if (kind != 5) {
        if (kind != 7) {
          // Any kind other than 4, 5 and 7 lands here: three l0.e_2 built with 256 and 0, plus a
          // 32-slot l0.h_2 array.
          this.database = new l0.e_2(256, 0);
          this.target = new l0.e_2(256, 0);
          this.map = new l0.e_2(256, 0);
          this.cache = new l0.h_2[32];
          return;
        }
        // Kind 7 is the layout registerAnimator casts to: an ArrayList in database and a d_2 built
        // on this instance in cache.
        this.database = new ArrayList<>();
        this.target = null;
        this.map = null;
        this.cache = new androidx.appcompat.widget.d_2(this, 6);
        return;
      }
      // Kind 5 sets only target to a list and cache to an empty string; database and map stay
      // null.
      this.database = null;
      this.target = new ArrayList<>();
      this.map = null;
      this.cache = "";
      return;
    }
    // Kind 4 points all four fields at the same kb.o_2.i object.
    kb.o_2 empty = kb.o_2.i;
    this.database = empty;
    this.target = empty;
    this.map = empty;
    this.cache = empty;
  }

  /**
   * This is the query layout. database keeps the y_2 for getAllVishays and loadAllVishays; the
   * other three fields hold an InsertAdapter, which also receives this instance, and two
   * LinkDropListeners built on the same y_2.
   */
  public PeldevanDao(final y_2 dbInstance)
  {
    this.database = dbInstance;
    this.target = new InsertAdapter(this, dbInstance, 1);
    this.map = new LinkDropListener(dbInstance, 0);
    this.cache = new LinkDropListener(dbInstance, 1);
  }

  /**
   * Needs the kind-7 layout. cache is one listener object, so it receives callbacks from every
   * animator registered here.
   */
  public final void registerAnimator(final int[] binding, final ValueAnimator animator)
  {
    h6.e_2 state = new h6.e_2(binding, animator);
    // The listener is attached before the state is queued in database.
    animator.addListener((Animator.AnimatorListener) cache);
    ((ArrayList) database).add(state);
  }

  /**
   * Child scope: database links to the parent for lookup, assign and isDefined, and target shares
   * the parent's DefaultDao. map (own values) and cache (names treated as locked) both start
   * empty.
   */
  public PeldevanDao(final PeldevanDao parent, final DefaultDao defaultDao)
  {
    this.map = new HashMap<>();
    this.cache = new HashMap<>();
    this.database = parent;
    this.target = defaultDao;
  }

  public PeldevanDao(final Typeface typeface, q1.b_2 mMetadata)
  {
    this.cache = typeface;
    this.database = mMetadata;
    this.map = new z_2(1024);

    final q1.c_2 metadata = (q1.b_2) this.database;
    final int metadataListOffset = metadata.a(6);
    final int count;
    // If a(6) returns 0, the count is 0. Otherwise the count is read through an offset stored
    // relative to the vector slot. For example, with metadata.a at 100 and a(6) at 8, the int at
    // 108 is read; if it is 12, the count is the int at 120.
    if (metadataListOffset != 0) {
      final int vectorOffset = metadataListOffset + metadata.a;
      final int vectorStart = metadata.b.getInt(vectorOffset) + vectorOffset;
      count = metadata.b.getInt(vectorStart);
    } else {
      count = 0;
    }
    // Two chars are reserved per entry, enough for a supplementary code point stored as a
    // surrogate pair.
    this.target = new char[count * 2];

    final q1.c_2 metadataTable = (q1.b_2) this.database;
    final int listOffset = metadataTable.a(6);
    final int metadataListSize;
    if (listOffset != 0) {
      final int vectorOffset = listOffset + metadataTable.a;
      final int vectorStart = metadataTable.b.getInt(vectorOffset) + vectorOffset;
      metadataListSize = metadataTable.b.getInt(vectorStart);
    } else {
      metadataListSize = 0;
    }

    // The same length is read again to bound this loop, so the loop never writes past the array
    // sized above.
    for (int i = 0; i < metadataListSize; i++)
    {
      final c0_2 emojiMetadata = new c0_2(this, i);

      final q1.c_2 metadata1 = emojiMetadata.c();
      final int offset = metadata1.a(4);
      final int codePoint =
              (offset != 0) ? metadata1.b.getInt(offset + metadata1.a) : 0;

      // Entry i starts at char 2i. A code point below 0x10000 fills only one char and leaves its
      // second slot as the zero char, and an invalid code point makes Character.toChars throw. A
      // missing code-point field (offset 0) writes code point 0.
      Character.toChars(codePoint, (char[]) this.target, i * 2);

      v8.l_2.x("invalid metadata codepoint length",
              emojiMetadata.b() > 0);

      ((z_2) this.map).a(emojiMetadata, 0, emojiMetadata.b() - 1);
    }
  }

  public PeldevanDao(final ListenerRegistry registry, final com.bumptech.glide.i_2 manager)
  {
    this.cache = registry;
    this.database = manager;
  }

  /**
   * types and ids are paired by position and must have equal length; descriptors and extensions
   * are not checked against them.
   */
  public PeldevanDao(final RecordType[] types, final QualifiedId[] ids, final Descriptor[] descriptors,
      final Extension[] extensions)
  {
    int length = types.length;
    // A length mismatch, such as 3 types and 2 ids, throws IllegalArgumentException before any
    // field is set.
    if (length != ids.length) {
      throw new IllegalArgumentException(StringUtils.finish(
              StringUtils.builderOf("array sizes don't match: ", length, "!="), ids.length, "."));
    }
    ArrayList<Descriptor> list = new ArrayList<>(descriptors.length);
    Collections.addAll(list, descriptors);
    this.database = list;
    this.target = extensions;
    // A capacity of 1.5 times the entry count keeps the map from resizing under the default 0.75
    // load factor: 10 types ask for 15, which rounds to 16 buckets with a threshold of 12.
    HashMap<RecordType, RecordEntry> entries = new HashMap<>(length * 3 / 2);
    for (int i = 0; i < length; i++) {
      RecordType type = types[i];
      // A repeated RecordType keeps only the last entry put for it.
      entries.put(type, new RecordEntry(type, ids[i]));
    }
    // cache is left null so that findEntry builds its index on first use.
    this.map = entries;
  }

  /**
   * Needs the y_2 layout. Reads every tPeldevan row in descending category order (SQLite sorts
   * NULL lowest, so null categories come last) into a list presized to the cursor's row count.
   */
  public final ArrayList<Peldevan> getAllVishays() {
    final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
    final b0_2 _statement = b0_2.e(0, _sql);
    ((y_2) database).b();
    Cursor _cursor = h9.l_2.Z((y_2) database, _statement);
    try {
      // Column positions are resolved by name once, before the row loop, and are reused for every
      // row.
      final int _cursorIndexOfId = da.h_2.j(_cursor, "id");
      final int _cursorIndexOfCode = da.h_2.j(_cursor, "code");
      final int _cursorIndexOfRegular = da.h_2
              .j(_cursor, "regular");
      final int _cursorIndexOfLong = da.h_2
              .j(_cursor, "long");
      final int _cursorIndexOfShort = da.h_2
              .j(_cursor, "short");
      final int _cursorIndexOfCategory = da.h_2
              .j(_cursor, "category");
      final ArrayList<Peldevan> _result = new ArrayList<Peldevan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Peldevan _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        // code is read as a short and narrowed to a byte, so values outside -128..127 wrap; for
        // example, 200 becomes -56.
        final byte _tmpCode = (byte) _cursor.getShort(_cursorIndexOfCode);
        final String _tmpRegular;
        // Each text column is tested with isNull first, so a SQL NULL becomes a null field on the
        // Peldevan.
        if (_cursor.isNull(_cursorIndexOfRegular)) {
          _tmpRegular = null;
        } else {
          _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
        }
        final String _tmpLong;
        if (_cursor.isNull(_cursorIndexOfLong)) {
          _tmpLong = null;
        } else {
          _tmpLong = _cursor.getString(_cursorIndexOfLong);
        }
        final String _tmpShort;
        if (_cursor.isNull(_cursorIndexOfShort)) {
          _tmpShort = null;
        } else {
          _tmpShort = _cursor.getString(_cursorIndexOfShort);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item = new Peldevan(_tmpId,_tmpCode,_tmpRegular,_tmpLong
                ,_tmpShort,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and calls n() on the statement, even when reading a
      // row throws.
      _cursor.close();
      _statement.n();
    }
  }

  /**
   * Runs the same query and row mapping as getAllVishays and returns a new, separate list.
   */
  public final ArrayList<Peldevan> loadAllVishays() {
    final String _sql = "SELECT * FROM tPeldevan ORDER BY category DESC";
    final b0_2 _statement = b0_2.e(0, _sql);
    ((y_2) database).b();
    Cursor _cursor = h9.l_2.Z((y_2) database, _statement);
    try {
      final int _cursorIndexOfId = da.h_2.j(_cursor, "id");
      final int _cursorIndexOfCode = da.h_2.j(_cursor, "code");
      final int _cursorIndexOfRegular = da.h_2
              .j(_cursor, "regular");
      final int _cursorIndexOfLong = da.h_2.j(_cursor, "long");
      final int _cursorIndexOfShort = da.h_2
              .j(_cursor, "short");
      final int _cursorIndexOfCategory = da.h_2
              .j(_cursor, "category");
      final ArrayList<Peldevan> _result = new ArrayList<Peldevan>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Peldevan _item;
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final byte _tmpCode = (byte) _cursor.getShort(_cursorIndexOfCode);
        final String _tmpRegular;
        if (_cursor.isNull(_cursorIndexOfRegular)) {
          _tmpRegular = null;
        } else {
          _tmpRegular = _cursor.getString(_cursorIndexOfRegular);
        }
        final String _tmpLong;
        if (_cursor.isNull(_cursorIndexOfLong)) {
          _tmpLong = null;
        } else {
          _tmpLong = _cursor.getString(_cursorIndexOfLong);
        }
        final String _tmpShort;
        if (_cursor.isNull(_cursorIndexOfShort)) {
          _tmpShort = null;
        } else {
          _tmpShort = _cursor.getString(_cursorIndexOfShort);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item = new Peldevan(_tmpId, _tmpCode, _tmpRegular, _tmpLong,_tmpShort
                ,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }


  /**
   * Type-mapping layout used by b and c: one SparseIntArray for each direction, the shared
   * SchemaHelper in cache and the adapter in map.
   */
  public PeldevanDao(final SchemaHelper node,
      final h0_2 options) {
    this.database = new SparseIntArray(1);
    this.target = new SparseIntArray(1);
    this.cache = node;
    this.map = options;
  }

  /**
   * Adds the listener in target to the set stored under the key in map, and creates that set on
   * first use. A null listener or a null or empty key does nothing. Registering the same listener
   * twice leaves one entry.
   */
  public final void registerListener()
  {
    if ((KeyedListener) target != null && !TextUtils.isEmpty((String) map)) {
      // Locking the registry's listeners map stops two concurrent calls from each creating a
      // separate set for the same key.
      synchronized (((ListenerRegistry) cache).listeners) {
        Set set;
        if (((ListenerRegistry) cache).listeners.containsKey((String) map)) {
          set = (Set) ((ListenerRegistry) cache).listeners.get((String) map);
        } else {
          set = new HashSet<>();
          ((ListenerRegistry) cache).listeners.put((String) map, set);
        }
        if (!set.contains((KeyedListener) target)) {
          set.add((KeyedListener) target);
        }
      }
    }
  }

  /**
   * Builds, once, an index of every RecordEntry in map keyed by its packed id, then answers each
   * call with one map lookup. Entries added to map after the first call are absent from the index.
   */
  public final RecordEntry findEntry(QualifiedId name)
  {
    if (this.cache == null)
    {
      Map<Integer, RecordEntry> index = new HashMap<Integer, RecordEntry>(((Map) this.map).size());
      for (RecordEntry entry : (Collection<RecordEntry>) ((Map) this.map).values())
      {
        // The key packs the index into the low bits and the namespace above bit 16.
        QualifiedId id = entry.id;
        // Addition binds tighter than the shift, so the key is ((short) namespace + 1) << 16 OR
        // index. Keys stay distinct only while index fits in the low 16 bits, and a later entry
        // with the same key replaces an earlier one.
        int high = (short) id.namespace + 1 << 16;
        index.put(id.index | high, entry);
      }
      this.cache = index;
    }
    // The query id is packed the same way; for example, namespace 2 and index 5 give (3 << 16) | 5
    // = 196613.
    int high = (short) name.namespace + 1 << 16;
    return (RecordEntry) ((Map) this.cache).get(name.index | high);
  }

  /**
   * The new scope's parent is this one, and it shares this scope's DefaultDao.
   */
  public final PeldevanDao createChild()
  {
    return new PeldevanDao(this, (DefaultDao) this.target);
  }

  /**
   * Evaluates m(i) for each index from collection.p(), in order, with this scope as context, and
   * returns the last result. An empty collection returns n_2.b.
   */
  public final com.google.android.gms.internal.measurement.n_2 evaluateCollection(
      final com.google.android.gms.internal.measurement.d_2 collection) {
    com.google.android.gms.internal.measurement.n_2 lastResult =
            com.google.android.gms.internal.measurement.n_2.
         b;
    Iterator<Integer> iterator = collection.p();
    while (iterator.hasNext()) {
      final int i = iterator.next();
      lastResult =
              ((DefaultDao) this.target).evaluate(
                      this, collection.m(i));
      // An f_2 result ends the loop early and is returned as is.
      if ((lastResult instanceof com.google.android.gms.internal.measurement.f_2)) {
        break;
      }
    }
    return lastResult;
  }

  public final n_2 resolveValue(final n_2 rawValue) {
    return ((DefaultDao) this.target).evaluate(this, rawValue);
  }

  /**
   * Linear scan that returns the first Descriptor whose key has major equal to type and minor
   * equal to maxValue, so with duplicates the earliest wins; returns null if none match.
   */
  public final Descriptor findDescriptor(final int type, final int maxValue) {
    for (Descriptor entry : (List<Descriptor>) database) {
      final IdPair descriptor = entry.key;
      final boolean matches = descriptor.major == type && descriptor.minor == maxValue;
      if (matches) {
        return entry;
      }
    }
    return null;
  }


  /**
   * Returns the nearest binding, searching this scope and then each parent in turn. containsKey is
   * used, so a name whose value in map is null still counts as found.
   */
  public final n_2 lookup(final String name) {
    if (((Map) map).containsKey(name)) {
      return (n_2) ((Map) map).get(name);
    }
    // Otherwise look the name up in the parent scope
    if (database != null) {
      return ((PeldevanDao) database).lookup(name);
    }
    // Only the root scope, whose database is null, reaches this point, and the message names the
    // missing variable.
    throw new IllegalArgumentException(java.lang.String.format("%s is not defined", name));
  }

  /**
   * Writes only to this scope, so a local value can shadow an outer one with the same name.
   */
  public final void setLocal(final String name, final n_2 value) {
    // if this value is locked, don't let it be overwritten
    if (((Map) cache).containsKey(name)) {
      return;
    }

    // if the value to set is null, remove it if it exists
    if (value == null) {
      ((Map) map).remove(name);
      return;
    }

    ((Map) map).put(name, value);
  }

  /**
   * The local branch runs when the name is already local, when there is no parent, or when no
   * ancestor defines it, so a new name is created here. An outer name is updated by recursing to
   * the nearest ancestor that defines it, where that ancestor's own lock and null-removal rules
   * apply; for example, a child assigning x that only the root defines changes the root's x.
   */
  public final void assign(final String name, final n_2 value) {
    // search up the hierarchy to find the name and try to re-assign it
    if (((Map) map).containsKey(name) || database == null || !((PeldevanDao) database).isDefined(name)) {

      // if this value is locked, don't let it be overwritten
      if (((Map) cache).containsKey(name)) {
        return;
      }

      // if the value to assign is null, remove it if it exists
      if (value == null) {
        ((Map) map).remove(name);
        return;
      }

      ((Map) map).put(name, value);
      return;
    }

    ((PeldevanDao) database).assign(name, value);
  }

  /**
   * Returns false only when no scope in the chain has the name as a key.
   */
  public final boolean isDefined(final String name) {
    // Otherwise look the name up in the parent scope
    if (((Map) map).containsKey(name)) {
      return true;
    } else if (database != null) {
      return ((PeldevanDao) database).isDefined(name);
    }

    return false;
  }
}
