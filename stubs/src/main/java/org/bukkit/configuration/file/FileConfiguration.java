/* Stand-in for the Bukkit API: not the real one. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** The values of one YAML file, found by dotted paths such as "3.announce-join". */
public abstract class FileConfiguration {

    private Map<?, ?> values = new LinkedHashMap<>();

    public void load(File file) throws IOException, InvalidConfigurationException {
        try {
            Map<?, ?> loaded = new Yaml().load(Files.readString(file.toPath()));
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException(file + " is not a YAML map: " + e.getMessage());
        }
    }

    /**
     * Unlike Bukkit, which first creates missing parent folders, this stub writes straight to the
     * path and fails if the folder is absent.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }

    /** A key written as a number, such as 3:, is found as "3". */
    private Object get(String path) {
        Object node = values;
        for (String key : path.split("\\.")) {
            Object child = null;
            if (node instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    if (String.valueOf(entry.getKey()).equals(key)) {
                        child = entry.getValue();
                    }
                }
            }
            node = child;
        }
        return node;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object found = get(path);
        if (found instanceof List) {
            for (Object value : (List<?>) found) {
                list.add(String.valueOf(value));
            }
        }
        return list;
    }
}
