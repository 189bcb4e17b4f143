// Stand-in for androidx.room:room-rxjava3 (not served here): the class by which Room's compiler
// knows that the RxJava 3 support (RxRoom beside it) is on the classpath.
package androidx.room.rxjava3

class Rx3RoomArtifactMarker private constructor()
