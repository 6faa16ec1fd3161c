package app.ins.parser

/**
 * The parse-client tag of audio posts: AudioMetadataParser stores this class's simple name in
 * InsPostData.parseClient.
 */
internal class InsAudioParser private constructor()
