package com.lanvovel.nf2sl.service.util;

import com.lanvovel.nf2sl.data.dto.WatchListDto;

/**
 * Callback invoked with the updated watch list.
 */
public interface IWatchListChangeAction {
  /**
   * Executes on watch list update.
   *
   * @param watchList watch list object
   */
  void onChange(WatchListDto watchList);
}
