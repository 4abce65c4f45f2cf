package unnamed

/** What an event of the app is: a plain event, an exam or a countdown. */
enum class EventKind { EVENT, EXAM, COUNTDOWN }
