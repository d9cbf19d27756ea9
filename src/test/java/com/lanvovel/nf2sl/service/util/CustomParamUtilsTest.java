/*
 * Tests CustomParamUtils in two parts. validateCustomParameters compares values sent for an agent
 * with the stored parameters: it checks count, order and value against the stored types, copies
 * stored description and type into the sent entries, restores a password sent as HIDDEN_PASSWORD,
 * reports each change to a callback with passwords masked, and returns whether anything changed;
 * hidePassword masks stored passwords before they go out. updateCustomParameters merges new
 * parameter definitions with the previous ones, keeping values the user set, following defaults
 * that moved, and clamping values into each type's range.
 */
package com.lanvovel.nf2sl.service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvovel.nf2sl.data.dto.BaseType;
import com.lanvovel.nf2sl.data.dto.CustomParameterDto;
import com.lanvovel.nf2sl.data.dto.ParameterTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplNumberFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplPasswordFieldTypeDto;
import com.lanvovel.nf2sl.data.dto.TmplStringFieldTypeDto;
import com.lanvovel.nf2sl.service.entity.ConfigurableAgent;
import com.lanvovel.nf2sl.service.entity.CustomParameter;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CustomParamUtilsTest {

    /**
     * Builds a stored parameter that carries a type and a current value.
     */
    private static CustomParameter param(int id, String description, TmplFieldTypeDto type, String value) {
        CustomParameter p = new CustomParameter(id, description, type, null);
        p.setValue(value);
        return p;
    }

    /**
     * Builds a parameter as it arrives from outside: only id, value and a placeholder description,
     * with no type, so validation must take both from the stored list.
     */
    private static CustomParameter sent(int id, String value) {
        CustomParameter p = new CustomParameter();
        p.setId(id);
        p.setDescription("sent " + id);
        p.setValue(value);
        return p;
    }

    /**
     * Port has a number type bounded 1 to 65535, Password a password type and Host a string type.
     */
    private static List<CustomParameter> stored() {
        return List.of(
                param(1, "Port", new TmplNumberFieldTypeDto("uint16", 1, 65535), "8080"),
                param(2, "Password", new TmplPasswordFieldTypeDto("pwd"), "s3cret"),
                param(3, "Host", new TmplStringFieldTypeDto("host", null), "a.example"));
    }

    @Test
    void newValuesAreCheckedAgainstStoredTypesAndReported() {
        List<CustomParameter> old = stored();
        // Port changes, the password comes back as the placeholder meaning unchanged, and Host
        // keeps its value.
        List<CustomParameter> fresh = List.of(sent(1, "9090"), sent(2, CustomParamUtils.HIDDEN_PASSWORD), sent(3, "a.example"));
        List<String> changes = new ArrayList<>();
        // The callback receives description, old value and new value for each change; the call
        // returns true because Port changed.
        assertTrue(CustomParamUtils.validateCustomParameters(old, fresh,
                (d, o, n) -> changes.add(d + ": " + o + " -> " + n)));
        assertEquals(List.of("Port: 8080 -> 9090"), changes);
        // Validation overwrites the sent placeholder description with the stored one and shares
        // the stored type object.
        assertEquals("Port", fresh.get(0).getDescription());
        assertSame(old.get(0).getType(), fresh.get(0).getType());
        // The placeholder is replaced by the stored password, so saving does not overwrite it with
        // asterisks.
        assertEquals("s3cret", fresh.get(1).getValue());

        changes.clear();
        List<CustomParameter> newPassword = List.of(sent(1, "8080"), sent(2, "other"), sent(3, ""));
        assertTrue(CustomParamUtils.validateCustomParameters(old, newPassword,
                (d, o, n) -> changes.add(d + ": " + o + " -> " + n)));
        // A real password change is reported with both values masked, and clearing Host is
        // reported with an empty new value.
        assertEquals(List.of("Password: ********** -> **********", "Host: a.example -> "), changes);

        // With every value unchanged the result is false, and a null callback is allowed.
        assertFalse(CustomParamUtils.validateCustomParameters(old,
                List.of(sent(1, "8080"), sent(2, CustomParamUtils.HIDDEN_PASSWORD), sent(3, "a.example")), null));
        // An empty list of new values counts as no change rather than as a count mismatch.
        assertFalse(CustomParamUtils.validateCustomParameters(old, List.of(), null));
    }

    @Test
    void badValuesCountsAndOrderAreRejected() {
        List<CustomParameter> old = stored();
        // 70000 is above the Port maximum of 65535; this fails with IllegalArgumentException, not
        // CustomParameterException.
        assertThrows(IllegalArgumentException.class, () -> CustomParamUtils.validateCustomParameters(old,
                List.of(sent(1, "70000"), sent(2, ""), sent(3, "")), null));
        // Two values for three stored parameters is a count mismatch.
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.validateCustomParameters(old,
                List.of(sent(1, "1"), sent(2, "")), null));
        // Ids out of stored order are rejected even though each id is present.
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.validateCustomParameters(old,
                List.of(sent(2, ""), sent(1, "1"), sent(3, "")), null));

        ConfigurableAgent oldAgent = new ConfigurableAgent();
        oldAgent.setCustomParams(old);
        ConfigurableAgent newAgent = new ConfigurableAgent();
        newAgent.setCustomParams(List.of(sent(1, "443"), sent(2, ""), sent(3, "a.example")));
        // The agent overload compares the two agents' lists; Port moves from 8080 to 443, so it
        // returns true.
        assertTrue(CustomParamUtils.validateCustomParameters(oldAgent, newAgent, null));
    }

    @Test
    void hidePasswordMasksNonEmptyPasswords() {
        // Masking applies only to non-empty passwords: the empty one stays empty and non-password
        // values are untouched.
        CustomParameter empty = param(4, "Empty", new TmplPasswordFieldTypeDto("pwd"), "");
        List<CustomParameter> params = new ArrayList<>(stored());
        params.add(empty);
        CustomParamUtils.hidePassword(params);
        assertEquals("8080", params.get(0).getValue());
        assertEquals(CustomParamUtils.HIDDEN_PASSWORD, params.get(1).getValue());
        assertEquals("", empty.getValue());
    }

    private static ParameterTypeDto type(BaseType base, Long min, Long max) {
        ParameterTypeDto t = new ParameterTypeDto();
        t.setBaseType(base);
        t.setMinValue(min);
        t.setMaxValue(max);
        return t;
    }

    private static CustomParameterDto dto(int id, ParameterTypeDto type, String defaultValue, String value) {
        CustomParameterDto p = new CustomParameterDto(id, "p" + id, type, defaultValue);
        p.setValue(value);
        return p;
    }

    @Test
    void updateKeepsStoredValuesUnlessTheDefaultMoved() {
        // Each old entry sets up one case: id 1 has a value the user changed, ids 2 and 3 still
        // equal their default, id 4 is a string, id 5 holds a value beyond its range.
        List<CustomParameterDto> old = List.of(
                dto(1, type(BaseType.NUMBER, 1L, 100L), "10", "15"),
                dto(2, type(BaseType.NUMBER, 1L, 100L), "10", "10"),
                dto(3, type(BaseType.NUMBER, 1L, 100L), "10", "10"),
                dto(4, type(BaseType.STRING, null, null), "a", "custom"),
                dto(5, type(BaseType.NUMBER, 1L, 100L), "10", "150"));
        // New definitions: ids 1 and 2 move the default from 10 to 20, id 3 keeps it, id 4 becomes
        // a password type, id 5 keeps its range, and id 6 has no old counterpart.
        List<CustomParameterDto> fresh = List.of(
                dto(1, type(BaseType.NUMBER, 1L, 100L), "20", null),
                dto(2, type(BaseType.NUMBER, 1L, 100L), "20", null),
                dto(3, type(BaseType.NUMBER, 1L, 100L), "10", null),
                dto(4, type(BaseType.PASSWORD, null, null), "b", null),
                dto(5, type(BaseType.NUMBER, 1L, 100L), "10", null),
                dto(6, type(BaseType.DURATION, 60L, 3600L), "5m", "2h"));
        CustomParamUtils.updateCustomParameters(fresh, old);
        // id 1 keeps the user's 15 despite the new default; id 2 followed its old default and
        // moves to 20; id 3 stays 10.
        assertEquals("15", fresh.get(0).getValue());
        assertEquals("20", fresh.get(1).getValue());
        assertEquals("10", fresh.get(2).getValue());
        // The base type of id 4 changed, so its old value is dropped for the new default "b".
        assertEquals("b", fresh.get(3).getValue());
        // id 5 keeps its old value 150, which is then clamped to the maximum 100.
        assertEquals("100", fresh.get(4).getValue());
        // id 6 has no old entry, so its own "2h" is replaced by the default "5m".
        assertEquals("5m", fresh.get(5).getValue());
    }

    @Test
    void valuesOutsideTheRangeAreClampedAndBadRangesThrow() {
        List<CustomParameterDto> fresh = List.of(
                dto(1, type(BaseType.NUMBER, 1L, 100L), "10", "150"),
                dto(2, type(BaseType.NUMBER, 1L, 100L), "10", "0"),
                dto(3, type(BaseType.DURATION, 60L, 3600L), "5m", "2h"),
                dto(4, type(BaseType.DURATION, 60L, 3600L), "5m", "10s"));
        // With no old list each value is only clamped: 150 becomes 100, 0 becomes 1, 2h (7200
        // seconds) becomes 1h (3600), and 10s becomes 1m (60).
        CustomParamUtils.updateCustomParameters(fresh, null);
        assertEquals("100", fresh.get(0).getValue());
        assertEquals("1", fresh.get(1).getValue());
        assertEquals("1h", fresh.get(2).getValue());
        assertEquals("1m", fresh.get(3).getValue());

        // A default of 200 outside 1 to 100 throws instead of being clamped; the duration default
        // 2h outside 60 to 3600 seconds does too.
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.updateCustomParameters(
                List.of(dto(1, type(BaseType.NUMBER, 1L, 100L), "200", null)), null));
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.updateCustomParameters(
                List.of(dto(1, type(BaseType.DURATION, 60L, 3600L), "2h", null)), null));
        // A range missing its minimum is rejected, and so is one with minimum 100 above maximum 1.
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.updateCustomParameters(
                List.of(dto(1, type(BaseType.NUMBER, null, 100L), "20", null)), null));
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.updateCustomParameters(
                List.of(dto(1, type(BaseType.NUMBER, 100L, 1L), "20", null)), null));
        // A MAC type with neither default nor value is rejected.
        assertThrows(CustomParameterException.class, () -> CustomParamUtils.updateCustomParameters(
                List.of(dto(1, type(BaseType.MAC, null, null), null, null)), null));
    }
}
