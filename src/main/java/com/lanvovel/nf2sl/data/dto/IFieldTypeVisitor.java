/*
 * Visitor over template field type DTOs with one method per concrete type. Each method takes the
 * type and a caller-supplied data value and returns an R. Adding a field type means adding a
 * method here and implementing it in every visitor.
 */
package com.lanvovel.nf2sl.data.dto;

public interface IFieldTypeVisitor<R, D>
{
    R visitNumber(TmplNumberFieldTypeDto fieldType, D data);

    R visitUint64(TmplUint64FieldTypeDto fieldType, D data);

    R visitDuration(TmplDurationFieldTypeDto fieldType, D data);

    R visitBigInteger(TmplBigIntFieldTypeDto fieldType, D data);

    R visitString(TmplStringFieldTypeDto fieldType, D data);

    R visitPassword(TmplPasswordFieldTypeDto fieldType, D data);

    R visitByteArray(TmplByteArrayFieldTypeDto fieldType, D data);

    R visitUInt32Array(TmplUInt32ArrayTypeDto fieldType, D data);

    R visitIPv4(TmplIPv4FieldTypeDto fieldType, D data);

    R visitIPv6(TmplIPv6FieldTypeDto fieldType, D data);

    R visitIPv6FlowLabel(TmplIPv6FlowLabelFieldTypeDto fieldType, D data);

    R visitDate(TmplDateFieldTypeDto fieldType, D data);

    R visitMac(TmplMacFieldTypeDto fieldType, D data);

    R visitMplsLabel(TmplMplsLabelFieldTypeDto fieldType, D data);

    R visitAppTag(TmplAppTagFieldTypeDto fieldType, D data);

    R visitFieldFormat(TmplFieldFormatTypeDto fieldType, D data);
}
