/*
 * Keeps one DownloadScoreConfig, built on first access through a synchronized lazy, so remote
 * config is read once per process and later changes are not picked up.
 */
package app.download2

object ScoreConfigHolder {

    val scoreConfig by lazy { 

        DownloadScoreConfig()

    }

}
