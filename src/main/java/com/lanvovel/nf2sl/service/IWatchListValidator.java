package com.lanvovel.nf2sl.service;

import com.lanvovel.nf2sl.data.dto.DataSetDto;
import com.lanvovel.nf2sl.service.exception.WatchListException;

/**
 * Validates data sets for one module and watch-list pair, identified by getModuleId and
 * getWatchListId.
 */
public interface IWatchListValidator {

    /**
     * Gets the ID of {@link com.lanvovel.nf2sl.service.entity.Module} linked to this validator
     * @return module ID
     */
    int getModuleId();

    /**
     * Gets the ID of {@link WatchListModule} linked to this validator
     * @return WatchList ID
     */
    int getWatchListId();

    /**
     * Validates that specified WatchList is valid and correct
     * @param ds value of {@link DataSetDto}
     * @throws WatchListException
     */
    void validate(DataSetDto ds) throws WatchListException;

    /**
     * If true then method 'beforeSave' will be invoked
     * Used solely for backward compatibility with old WL modules that may change WL contents before save to DB
     * @return initially false
     */
    default boolean supportBeforeSave() {
        return false;
    }

    /**
     * The legacy method that preprocesses WL content before persisting to database.
     * Invoked only if {@link #supportBeforeSave()} returns true
     * @param dsOld old DataSet parsed from original data stream
     * @param dsNew new DataSet to be persisted into database
     */
    default void beforeSave(DataSetDto dsOld, DataSetDto dsNew) {
        // This default always throws. Any implementation that returns true from supportBeforeSave
        // must override this method.
        throw new UnsupportedOperationException();
    }
}
