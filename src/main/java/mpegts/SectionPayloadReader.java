/*
 * Reassembles table sections that may span several transport payloads and passes each complete
 * section to a SectionConsumer. consume is called once per payload. It first collects a three-byte
 * header to learn the section length, then copies the body into a reusable buffer that grows as
 * needed and checks the CRC when the header sets the syntax bit. waitingForSync makes the reader
 * drop payloads until one starts a new unit. init sets it, so init must run before consume.
 */
package mpegts;

import extractor.TrackProvider;

import util.ParsableBuffer;
import util.SeekMath;
import util.TimeAdjuster;

public final class SectionPayloadReader implements PayloadReader {
    public final SectionConsumer output;
    public final ParsableBuffer buffer;

    /**
     * Set by init, seek, stuffing and a failed CRC; cleared only when a payload with the start
     * flag arrives.
     */
    public boolean waitingForSync;
    public boolean hasCrc;
    /**
     * Number of bytes of the current section already copied into buffer.data, from 0 up to
     * payloadSize.
     */
    public int bytesRead;
    /**
     * Total section length including the 3 header bytes: the 12-bit length field plus 3.
     */
    public int payloadSize;

    public SectionPayloadReader(SectionConsumer output) {
        this.output = output;
        buffer = new ParsableBuffer(32);
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, TrackProvider extractorOutput, TrackIdGenerator idGenerator) {
        output.init(timeAdjuster, extractorOutput, idGenerator);
        waitingForSync = true;
    }

    @Override
    public final void seek() {
        waitingForSync = true;
    }

    @Override
    public final void consume(int flags, ParsableBuffer data) {
        int payloadStartPosition = -1;
        boolean payloadUnitStartIndicator = (flags & 0x01) != 0; // pusi_flag
        if (payloadUnitStartIndicator) {
            int pointerField = data.readUnsignedByte();
            // The pointer_field gives how many bytes follow it before a new section starts. When
            // already in sync, those bytes are read below as the tail of the section in progress.
            payloadStartPosition = data.position + pointerField;
        }

        if (waitingForSync) {
            if (!payloadUnitStartIndicator) {
                return;
            }
            waitingForSync = false;
            // While resyncing, the bytes before the new section belong to a section whose start
            // was never seen, so they are skipped.
            data.setPosition(payloadStartPosition);
            bytesRead = 0;
        }

        while (data.bytesLeft() > 0) {
            if (bytesRead < 3) {
                // Beginning of a new section.
                if (bytesRead == 0) {
                    // A table_id of 0xFF marks stuffing; wait for the next payload start.
                    int tableId = data.readUnsignedByte();
                    // Stepping back one byte makes this a peek, so the header copy below still
                    // includes table_id.
                    data.setPosition(data.position - 1);
                    if (tableId == 0xFF) {
                        waitingForSync = true;
                        return;
                    }
                }

                // Read as much of the section header as we can.
                int bytesToRead = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(buffer.data, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == 3) {
                    // The header is complete.
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1); // Skip table_id

                    int byte1 = buffer.readUnsignedByte();
                    int byte2 = buffer.readUnsignedByte();
                    hasCrc = (byte1 & 0x80) != 0; // section_syntax_indicator
                    // E.g. byte1 0xB0 and byte2 0x11 give a length of 17, so payloadSize is 20;
                    // the 0x80 bit of 0xB0 sets hasCrc.
                    payloadSize = (((byte1 & 0x0F) << 8) | byte2) + 3;

                    // Grow the buffer so it can hold the whole section.
                    if (buffer.data.length < payloadSize) {
                        // Doubling reduces reallocations. The cap of 4098 is the largest possible
                        // payloadSize, 4095 + 3, because the length field has 12 bits, so the
                        // result is never smaller than payloadSize.
                        buffer.ensureCapacity(Math.min(4098, Math.max(payloadSize, buffer.data.length * 2)));
                    }
                }
            } else {
                // Read as much of the section as we can.
                int bytesToRead = Math.min(data.bytesLeft(), payloadSize - bytesRead);
                data.readBytes(buffer.data, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == payloadSize) {
                    // The whole section has been read.
                    if (hasCrc) {
                        byte[] sectionData = buffer.data;
                        int apiLevel = SeekMath.apiLevel;
                        // CRC-32 over the whole section, including the CRC field; a valid section yields 0.
                        int crc = -1;
                        for (int i = 0; i < payloadSize; i++) {
                            int tableIndex = (crc >>> 24 ^ sectionData[i] & 0xff) & 0xff;
                            crc = SeekMath.crcTable[tableIndex] ^ crc << 8;
                        }
                        // A corrupt section is dropped, and the rest of this payload is ignored
                        // until the next unit start.
                        if (crc != 0) {
                            waitingForSync = true;
                            return;
                        }
                        buffer.setLimit(payloadSize - 4); // Exclude the CRC_32 field
                    } else {
                        buffer.setLimit(payloadSize);
                    }
                    buffer.setPosition(0);
                    // The consumer sees the section from table_id up to the last data byte. The
                    // buffer is reused for the next section, so anything kept must be copied.
                    output.consume(buffer);

                    // Resetting lets the loop begin another section in the same payload, e.g. when
                    // several short sections share one packet.
                    bytesRead = 0;
                }
            }
        }
    }
}
