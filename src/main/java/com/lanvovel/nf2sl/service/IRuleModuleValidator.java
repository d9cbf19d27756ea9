/*
 * Contract for validators keyed by a module id that check an updated PolicyModule against its
 * original and reject it by throwing the declared exceptions.
 */
package com.lanvovel.nf2sl.service;

import com.lanvovel.nf2sl.service.entity.PolicyModule;
import com.lanvovel.nf2sl.service.exception.CustomParameterException;
import com.lanvovel.nf2sl.service.exception.RuleModuleException;

public interface IRuleModuleValidator {

    int getModuleId();

    void validate(PolicyModule originalEntity, PolicyModule updatedEntity) throws CustomParameterException, RuleModuleException;
}
