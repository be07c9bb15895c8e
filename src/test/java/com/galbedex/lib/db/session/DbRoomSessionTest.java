/*
 * Exercises the Room-backed sessions that SessionFactory returns per entity class, and checks the
 * entity lines in SmRoomDbOpenHelper against the compiled entity classes. The first two tests go
 * through ISmDBCommon. They insert and update rows, then select by field, null, range, LIKE and
 * raw conditions, then count, limit and delete. They also release the helper, including a timed
 * release run on the main looper. The third test reads each entity class file with ASM and
 * compares its table name, key field, autoGenerate flag and ignored fields with
 * SmRoomDbOpenHelper.entityInfo.
 */
package com.galbedex.lib.db.session;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.room.ColumnInfo;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.SmRoomDbOpenHelper;
import com.galbedex.lib.db.entity.BackLogDetailJson;
import com.galbedex.lib.db.entity.SelectArg;
import com.galbedex.lib.db.entity.UserSystem;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

@RunWith(RobolectricTestRunner.class)
public class DbRoomSessionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a backlog row that sets only the fields the queries below filter or sort on. uid may
     * be null so that IS NULL matching can be tested.
     */
    private static BackLogDetailJson backlog(String text, long time, Long uid, int done) {
        BackLogDetailJson b = new BackLogDetailJson();
        b.setText(text);
        b.setTimelong(time);
        b.setUid(uid);
        b.setIsDone(done);
        return b;
    }

    @Test
    public void storesReadsUpdatesAndDeletesEntities() throws Exception {
        ISmDBCommon<BackLogDetailJson> backlogs = SessionFactory.INSTANCE.getRoomSession(context, BackLogDetailJson.class);
        BackLogDetailJson item = backlog("buy tea", 1000L, 7L, 0);
        // insert returns the new row id and also writes it into the entity's localId, which the
        // later update and the select by localId depend on.
        long id = backlogs.insert(item);
        assertEquals(Long.valueOf(id), item.getLocalId());
        item.setText("buy green tea");
        backlogs.update(item);
        BackLogDetailJson read = backlogs.select("localId", String.valueOf(id)).get(0);
        assertEquals("buy green tea", read.getText());
        assertEquals(1000L, read.getTimelong());
        assertEquals(Long.valueOf(7), read.getUid());
        // delete returns the number of rows removed, here one.
        assertEquals(1, backlogs.delete(read));
        assertTrue(backlogs.selectAll().isEmpty());

        ISmDBCommon<UserSystem> users = SessionFactory.INSTANCE.getRoomSession(context, UserSystem.class);
        UserSystem user = new UserSystem();
        user.setUsername("li");
        user.set_id(users.insert(user));
        // releaseHelper only marks the session released; the session still works afterwards.
        users.releaseHelper();
        assertTrue(users.isRelease());
        // a released session opens the database again when used
        assertEquals("li", users.selectAll().get(0).getUsername());
        assertFalse(users.isRelease());
        // startReleaseTask schedules a release on the main looper after the given delay. Idling
        // the looper for 500 ms runs it, so isRelease turns true without an explicit releaseHelper
        // call.
        users.startReleaseTask(500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(users.isRelease());
        // deleteAll works on the released session and returns the number of rows removed, here the
        // one user.
        assertEquals(1, users.deleteAll());
        backlogs.releaseHelper();
        users.releaseHelper();
    }

    @Test
    public void queriesFollowTheirConditions() throws Exception {
        ISmDBCommon<BackLogDetailJson> s = SessionFactory.INSTANCE.getRoomSession(context, BackLogDetailJson.class);
        // Four rows: uid 1, null, 1 and 2, timelong 30, 10, 20 and 40, with only rice done. Three
        // of the texts contain tea.
        s.insertList(backlog("tea", 30L, 1L, 0), backlog("green tea", 10L, null, 0),
                backlog("rice", 20L, 1L, 1), backlog("tea set", 40L, 2L, 0));

        Map<String, Object> noUser = new HashMap<>();
        // A null map value becomes an IS NULL match, so the only row without a uid, green tea,
        // comes back.
        noUser.put("uid", null);
        assertEquals("green tea", s.select(noUser).get(0).getText());
        assertEquals(3, s.selectLike("text", "tea").size());

        // The raw condition matches uid 1 or null with isDone 0, which gives tea at 30 and green
        // tea at 10. Ordering by timelong ascending with limit 1 leaves green tea; the call
        // without order or limit returns both rows.
        List<BackLogDetailJson> raw = s.selectWhereRaw("( uid = ? or uid IS NULL ) and isDone==0",
                " timelong asc ", 1, new SelectArg(1L));
        assertEquals(1, raw.size());
        assertEquals("green tea", raw.get(0).getText());
        assertEquals(2, s.selectWhereRaw("( uid = ? or uid IS NULL ) and isDone==0", new SelectArg(1L)).size());

        // A range on timelong from 15 to 35, descending, gives tea at 30 and then rice at 20. The
        // bounds are inclusive, because 10 to 20 returns both green tea and rice.
        List<BackLogDetailJson> range = s.select("timelong", 15L, 35L, "timelong desc");
        assertEquals("tea", range.get(0).getText());
        assertEquals("rice", range.get(1).getText());
        assertEquals(2, s.select("timelong", (Object) 10L, (Object) 20L).size());

        // count takes a where fragment; null and an empty string both count every row.
        assertEquals(4, s.count(null));
        assertEquals(2, s.count("uid = 1"));
        assertEquals(2, s.limit(1, 2).size());
        // Removes tea and rice, the two uid 1 rows, leaving green tea and tea set.
        s.delete("uid", "1");
        assertEquals(2, s.count(""));
        s.deleteList(s.selectAll().toArray(new BackLogDetailJson[0]));
        // deleteList has already emptied the table, so deleteAll reports zero.
        assertEquals(0, s.deleteAll());
        s.releaseHelper();
    }

    /** Room's annotations are invisible at run time: SmRoomDbOpenHelper's entity lines must match the class files. */
    @Test
    public void entityLinesMatchTheRoomAnnotations() throws Exception {
        int entities = 0;
        // Reads class files from target/classes relative to the working directory, so the sources
        // must be compiled first. If that directory is absent, listFiles returns null and the loop
        // fails.
        for (File file : new File("target/classes/com/galbedex/lib/db/entity").listFiles((d, n) -> n.endsWith(".class"))) {
            String[] found = new String[4]; // entity, tableName, key field, autoGenerate
            Set<String> ignored = new HashSet<>();
            try (InputStream in = new FileInputStream(file)) {
                // SKIP_CODE drops method bodies, since only class and field annotations are
                // needed. The class visitor records @Entity and its tableName. The field visitor
                // skips static fields, and for each instance field it records @Ignore, checks
                // @ColumnInfo for renames, and takes the @PrimaryKey field name and its
                // autoGenerate.
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                        if (!desc.equals("Landroidx/room/Entity;")) return null;
                        found[0] = "entity";
                        return value("tableName", found, 1);
                    }

                    @Override
                    public FieldVisitor visitField(int access, String name, String d, String sig, Object v) {
                        if ((access & Opcodes.ACC_STATIC) != 0) return null;
                        return new FieldVisitor(Opcodes.ASM9) {
                            @Override
                            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                                if (desc.equals("Landroidx/room/Ignore;")) ignored.add(name);
                                if (desc.equals("Landroidx/room/ColumnInfo;")) return value("name", found, -1);
                                if (!desc.equals("Landroidx/room/PrimaryKey;")) return null;
                                found[2] = name;
                                return value("autoGenerate", found, 3);
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
            // Classes without @Entity are skipped and not counted.
            if (found[0] == null) continue;
            Class<?> clazz = Class.forName("com.galbedex.lib.db.entity." + file.getName().replace(".class", ""));
            SmRoomDbOpenHelper.EntityInfo info = SmRoomDbOpenHelper.entityInfo(clazz);
            // An absent or empty tableName means Room uses the class's simple name, so the
            // expected name falls back to it.
            assertEquals(found[1] == null || found[1].isEmpty() ? clazz.getSimpleName() : found[1], info.getTableName());
            assertEquals(found[2], info.getKeyField());
            // An annotation element left at its default is not written to the class file. A
            // missing autoGenerate therefore stays null and parses to false.
            assertEquals(Boolean.parseBoolean(found[3]), info.getAutoGenerate());
            assertEquals(ignored, new HashSet<>(Arrays.asList(info.getIgnoredFields())));
            entities++;
        }
        // Pins the number of entity classes, so adding or removing one fails this test until the
        // count changes.
        assertEquals(11, entities);
    }

    /** Stores the annotation value called key at found[slot]; slot -1 means a column rename, which the lines cannot hold. */
    private static AnnotationVisitor value(String key, String[] found, int slot) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                // Only the requested element is read. For the rename slot the only accepted value
                // is INHERIT_FIELD_NAME, so any explicit column name fails the test.
                if (!name.equals(key)) return;
                if (slot < 0) assertEquals(ColumnInfo.INHERIT_FIELD_NAME, value);
                else found[slot] = String.valueOf(value);
            }
        };
    }
}
