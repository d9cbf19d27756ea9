package com.lanvovel.nf2sl.data.dto;

import com.lanvovel.nf2sl.service.entity.Module;

/**
 * Base of the module DTOs; it carries the same module properties as the entity.
 */
public abstract class ModuleDto extends Module implements Cloneable {
}
