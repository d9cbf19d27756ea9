/*
 * Tests the watch-list helpers in WatchListUtils and the template wrappers they read. The builders
 * below assemble templates, records and watch lists, and the tests compare a list before and after
 * validateWatchLists. They check which values come from the stored copy and which from the
 * incoming one, how hidden passwords are filled back in from stored records, and how lists that do
 * not line up are rejected. They also cover masking, password column lookup and the IPFIX
 * template's field conversion.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.data.dto.IpfixTemplateDto;
import com.lanvovel.nf2sl.data.dto.IpfixTemplateField;
import com.lanvovel.nf2sl.data.dto.NFTemplateDto;
import com.lanvovel.nf2sl.data.dto.TemplateDto;
import com.lanvovel.nf2sl.data.dto.TemplateField;
import com.lanvovel.nf2sl.data.dto.TmplFieldDefinitionDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.WatchListDto;
import com.lanvovel.nf2sl.data.dto.WatchListTemplate;
import com.lanvovel.nf2sl.service.exception.WatchListException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WatchListUtilsTest {

    /**
     * Builds a column definition named "f" plus the id, with length 0. Only the type matters to
     * the code under test: a password type makes the column count as a password column.
     */
    private static TemplateField field(int id, TmplFieldTypeDto type) {
        TmplFieldDefinitionDto def = new TmplFieldDefinitionDto(id, "f" + id);
        def.setType(type);
        return new TemplateField(def, 0);
    }

    /** A template of a user name and a password column. */
    private static WatchListTemplate userTemplate() {
        TemplateDto tmpl = new NFTemplateDto();
        // Column order is significant: the password column sits at index 1, which
        // passwordIndexesAndTemplates expects. List.of is copied into an ArrayList so the field
        // list can still be changed.
        tmpl.setFields(new ArrayList<>(List.of(field(1, new TmplStringFieldTypeDto("user", null)),
                field(2, new TmplPasswordFieldTypeDto("pwd")))));
        return new WatchListTemplate(tmpl);
    }

    /**
     * Values are given in column order. The id is what validation uses to pair an incoming record
     * with a stored one.
     */
    private static DataRecordDto record(int id, String... values) {
        DataRecordDto rec = new DataRecordDto(values);
        rec.setId(id);
        return rec;
    }

    /**
     * The data set is named after the list plus " data", so the tests can tell a stored data set
     * from an incoming one by its name. The records are copied into a mutable list.
     */
    private static WatchListDto watchList(int id, String name, WatchListTemplate tmpl, long dsId, DataRecordDto... records) {
        WatchListDto wl = new WatchListDto();
        wl.setId(id);
        wl.setName(name);
        wl.setTemplate(tmpl);
        wl.setEnabled(true);
        DataSetDto ds = new DataSetDto();
        ds.setId(dsId);
        ds.setName(name + " data");
        ds.setDataRecords(new ArrayList<>(List.of(records)));
        wl.setDataSet(ds);
        return wl;
    }

    @Test
    void updaterListsKeepStoredIdentityAndPasswords() {
        WatchListTemplate tmpl = userTemplate();
        WatchListDto old1 = watchList(7, "users", tmpl, 70, record(1, "ann", "secret1"), record(2, "bob", "secret2"));
        WatchListDto old2 = watchList(8, "other", tmpl, 80, record(1, "x", ""));

        // The incoming list renames the list, drops its template, uses data set id 0, swaps the
        // two records and adds a new record with id 0. By the assertions, validation takes back
        // the stored name, template, enabled flag and data set id and name. It keeps the incoming
        // record order and replaces HIDDEN_PASSWORD with the stored password of the record with
        // the same id (bob, id 2, gets secret2). A typed password ("changed") is kept, and the
        // marker stays on eve, who has no stored match.
        WatchListDto new1 = watchList(7, "renamed", null, 0,
                record(2, "bob", WatchListUtils.HIDDEN_PASSWORD), record(1, "ann", "changed"),
                record(0, "eve", WatchListUtils.HIDDEN_PASSWORD));
        new1.setEnabled(false);
        WatchListDto new2 = watchList(8, "other", null, 0);
        // This list matches its stored copy apart from having no data set, and it is not passed to
        // the callback. That is why the changed list ends up holding only new1.
        new2.setDataSet(null);

        List<WatchListDto> changed = new ArrayList<>();
        assertTrue(WatchListUtils.validateWatchLists(List.of(old1, old2), List.of(new1, new2), changed::add));

        assertEquals(List.of(new1), changed);
        assertEquals("users", new1.getName());
        assertSame(tmpl, new1.getTemplate());
        assertTrue(new1.isEnabled());
        assertEquals(70, new1.getDataSet().getId());
        assertEquals("users data", new1.getDataSet().getName());
        assertSame(tmpl, new1.getDataSet().getTemplate());
        List<DataRecordDto> recs = new1.getDataSet().getDataRecords();
        assertArrayEquals(new String[] {"bob", "secret2"}, recs.get(0).getStringValues());
        assertArrayEquals(new String[] {"ann", "changed"}, recs.get(1).getStringValues());
        assertArrayEquals(new String[] {"eve", WatchListUtils.HIDDEN_PASSWORD}, recs.get(2).getStringValues());

        // A stored list with no incoming lists returns false, and the null callback is not
        // reached.
        assertFalse(WatchListUtils.validateWatchLists(List.of(old1), List.of(), null));
    }

    @Test
    void countOrOrderMismatchIsRejected() {
        WatchListDto a = watchList(1, "a", userTemplate(), 1);
        WatchListDto b = watchList(2, "b", userTemplate(), 2);
        // One stored list against two incoming lists is a count mismatch.
        assertThrows(WatchListException.class,
                () -> WatchListUtils.validateWatchLists(List.of(a), List.of(watchList(1, "a", null, 0), watchList(2, "b", null, 0)), null));
        // Same ids in the opposite order are also rejected, so lists are paired by position, not
        // looked up by id.
        assertThrows(WatchListException.class,
                () -> WatchListUtils.validateWatchLists(List.of(a, b), List.of(watchList(2, "b", null, 0), watchList(1, "a", null, 0)), null));
        // A null stored collection with incoming lists is rejected rather than treated as empty.
        assertThrows(WatchListException.class,
                () -> WatchListUtils.validateWatchLists(null, List.of(watchList(1, "a", null, 0)), null));
    }

    @Test
    void hidePasswordsMasksOnlyNonEmptyPasswords() {
        WatchListDto wl = watchList(1, "users", userTemplate(), 1, record(1, "ann", "secret"), record(2, "bob", ""));
        WatchListDto noData = watchList(2, "none", userTemplate(), 2);
        noData.setDataSet(null);
        // The list with a null data set is skipped without error. An empty password is left empty,
        // so a cleared password never looks like a hidden one.
        WatchListUtils.hidePasswords(List.of(wl, noData));
        assertArrayEquals(new String[] {"ann", WatchListUtils.HIDDEN_PASSWORD}, wl.getDataSet().getDataRecords().get(0).getStringValues());
        assertArrayEquals(new String[] {"bob", ""}, wl.getDataSet().getDataRecords().get(1).getStringValues());
    }

    @Test
    void passwordIndexesAndTemplates() {
        WatchListTemplate tmpl = userTemplate();
        // Indexes are zero-based column positions within the template's fields. The result is
        // null, not an empty list, when there is no password column.
        assertEquals(List.of(1), WatchListUtils.getPasswordIndexes(tmpl));
        assertTrue(WatchListUtils.hasPasswords(tmpl));
        TemplateDto plain = new TemplateDto();
        plain.setFields(List.of(field(1, new TmplStringFieldTypeDto())));
        assertNull(WatchListUtils.getPasswordIndexes(plain));
        assertFalse(WatchListUtils.hasPasswords(plain));

        // The name and id set on the wrapper show up on getOriginTemplate, and both share the same
        // field list instance, so changes made through the wrapper reach the origin template.
        tmpl.setName("users");
        tmpl.setId(5);
        assertEquals("users", tmpl.getOriginTemplate().getName());
        assertEquals(5, tmpl.getOriginTemplate().getId());
        assertSame(tmpl.getOriginTemplate().getFields(), tmpl.getFields());
    }

    @Test
    void ipfixTemplateConvertsEveryField() {
        // Every way of putting a field into the list is checked: add, addAll at an index, set,
        // setFields and newField each yield an IpfixTemplateField. getFields returns the same list
        // instance each time.
        IpfixTemplateDto tmpl = new IpfixTemplateDto();
        List<TemplateField> fields = tmpl.getFields();
        assertTrue(fields.isEmpty());
        fields.add(field(1, new TmplStringFieldTypeDto()));
        fields.addAll(0, List.of(field(2, null), field(3, null)));
        fields.set(1, new TemplateField(new TmplFieldDefinitionDto(4), 8));
        assertSame(fields, tmpl.getFields());
        for (TemplateField f : fields) {
            assertInstanceOf(IpfixTemplateField.class, f);
        }
        // The replaced element keeps its length 8 and its definition id 4 after conversion.
        assertEquals(8, fields.get(1).getLength());
        assertEquals(4, fields.get(1).getField().getId());

        tmpl.setFields(List.of(field(5, null)));
        assertInstanceOf(IpfixTemplateField.class, tmpl.getFields().get(0));
        assertInstanceOf(IpfixTemplateField.class, tmpl.newField(new TmplFieldDefinitionDto(6), 2));
    }
}
