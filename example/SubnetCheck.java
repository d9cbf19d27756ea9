import com.lanvovel.nf2sl.data.dto.DataRecordDto;
import com.lanvovel.nf2sl.service.exception.WatchListException;
import com.lanvovel.nf2sl.service.util.IP4Range;
import com.lanvovel.nf2sl.service.util.InetAddressUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a watch list of IPv4 subnets read from a CSV file of "address,mask" lines; a first value
 * starting with "@@@" marks a comment row. Prints each subnet's range, or why the list is invalid.
 */
public class SubnetCheck {
    public static void main(String[] args) throws Exception {
        List<DataRecordDto> records = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            if (!line.isBlank()) {
                records.add(new DataRecordDto(line.trim().split("\\s*,\\s*")));
            }
        }

        try {
            InetAddressUtils.validateIPv4Subnets(records);
        } catch (WatchListException e) {
            System.out.println("Invalid watch list: " + e.getMessage());
            System.exit(1);
        }

        for (int row = 0; row < records.size(); row++) {
            DataRecordDto rec = records.get(row);
            if (!rec.isComment()) {
                IP4Range range = InetAddressUtils.subnetToRange(row, rec.getValue(0),
                        Integer.parseInt(rec.getValue(1)));
                System.out.printf("row %d: %s/%s = %s - %s%n", row + 1, rec.getValue(0), rec.getValue(1),
                        InetAddressUtils.ip4ToString(range.getLow()), InetAddressUtils.ip4ToString(range.getHigh()));
            }
        }
    }
}
