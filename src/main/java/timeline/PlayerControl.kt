package timeline

import dao.UserDao

/** The user DAO as InsTimelineDatabase_Impl names it (implemented by PlayerControlImpl). */
interface PlayerControl : UserDao
