/*
 * Declares the torrent_info queries used for view history and collections: insert or replace, look
 * up by magnet, set the collect flag or view time, delete by magnet or by model, and read pages.
 * Each page query takes an offset and a count, and can also take a LIKE pattern on title. History
 * pages sort by lastViewTime and collected pages by lastCollectTime, newest first. Every method
 * returns a Completable or a Single, so callers choose the thread on subscription.
 */
package com.dralaVia.search.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dralaVia.search.TorrentModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TorrentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertTorrentInfo(TorrentModel torrentModel);

    /**
     * LIMIT 1 keeps only the first row that matches; with Room, a Single that finds no row signals
     * an error rather than emitting null.
     */
    @Query("SELECT * FROM torrent_info WHERE magnet = :magnet LIMIT 1")
    Single<TorrentModel> getTorrentModelAt(String magnet);

    /**
     * Changes every row with this magnet; if no row matches, it completes without changing
     * anything.
     */
    @Query("UPDATE torrent_info SET is_collect = :collect where magnet = :magnet")
    Completable updateTorrentCollect(boolean collect, String magnet);

    @Query("DELETE FROM torrent_info WHERE magnet = :magnet")
    Completable deleteTorrentAt(String magnet);

    @Query("UPDATE torrent_info SET lastViewTime = :time where magnet = :magnet")
    Completable updateTorrentViewTime(long time, String magnet);

    @Query("SELECT * FROM torrent_info ORDER BY lastViewTime desc limit :start,:count")
    Single<List<TorrentModel>> getTorrentInfoListAt(int start, int count);

    /**
     * title goes to LIKE as given, so the caller adds the wildcards; "%abc%" matches any title
     * that contains abc.
     */
    @Query("SELECT * FROM torrent_info WHERE title like :title ORDER BY lastViewTime desc limit :start,:count")
    Single<List<TorrentModel>> getTorrentInfoListAt(String title, int start, int count);

    /**
     * is_collect = 1 matches rows whose boolean flag was stored as true.
     */
    @Query("SELECT * FROM torrent_info WHERE is_collect = 1 ORDER BY lastCollectTime desc limit :start,:count")
    Single<List<TorrentModel>> getCollectTorrentInfoListAt(int start, int count);

    @Query("SELECT * FROM torrent_info WHERE title like :title AND is_collect = 1 ORDER BY lastCollectTime desc limit :start,:count")
    Single<List<TorrentModel>> getCollectTorrentInfoListAt(String title, int start, int count);

    /**
     * Room deletes each model by its primary key, so a model whose key is not in the table is
     * skipped.
     */
    @Delete
    Completable deleteTorrent(List<TorrentModel> torrentModel);
}
